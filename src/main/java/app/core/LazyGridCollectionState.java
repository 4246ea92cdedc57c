package app.core;

/** The server grid's state as the reorderable library's collection state takes it ({@link ex3}). */
public final class LazyGridCollectionState {
    public final dd2 grid;

    public LazyGridCollectionState(dd2 grid) {
        this.grid = grid;
    }
}
