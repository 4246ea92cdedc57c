package app.core

/** Brush.sweepGradient under the scan indicator's name: a [br4] (centre, boxed colours, stops). */
class SweepBrush(center: Long, colors: List<*>, stops: List<Float>?) : br4(center, colors, stops)
