package app.core;

import androidx.compose.animation.core.Easing;

/** Compose's Easing under its short name ({@link j71} holds the standard ones). */
public interface h71 extends Easing {
}
