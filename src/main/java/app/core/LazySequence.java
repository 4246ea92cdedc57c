package app.core;

import kotlin.sequences.Sequence;

/** Kotlin's Sequence under the name FilteredIterable implements. */
public interface LazySequence extends Sequence {
}
