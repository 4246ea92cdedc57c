package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A rounded-corner shape of [radius] dp (Material's extra-small corner is 4), with its corner provider and default. */
class ShapeSpec(@JvmField val radius: Int, @JvmField val corners: Any?, @JvmField val fallback: Any?) :
    Shape by RoundedCornerShape(radius.dp)
