package app.core

/** [SpacedArrangement] (Arrangement.spacedBy) under the quota card's name; [alignment] as its [PaddingEdge]. */
class Padding(space: Float, rtlMirror: Boolean, alignment: PaddingEdge) : SpacedArrangement(space, rtlMirror, alignment)

/** [AlignmentSpec] under the quota card's name. */
class PaddingEdge(kind: Int) : AlignmentSpec(kind)
