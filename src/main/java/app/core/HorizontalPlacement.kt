package app.core

/** A spaced row's content alignment (kind 0: start) under the plan card's name. */
class HorizontalPlacement(kind: Int) : AlignmentSpec(kind)
