package app.core;

import kotlin.sequences.Sequence;

/** A sequence that hands out its own limited view (Kotlin's DropTakeSequence) instead of being wrapped. */
public interface TakeableSequence extends Sequence {
    Sequence take();
}
