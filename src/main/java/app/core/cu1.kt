package app.core

import androidx.compose.foundation.lazy.grid.GridCells

/** The server grid's columns: two (the double-column display). */
class cu1 : GridCells by GridCells.Fixed(2)
