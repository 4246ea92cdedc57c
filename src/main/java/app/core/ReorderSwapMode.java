package app.core;

/** How a dragged grid item reorders: SWAP trades places with the item it is dropped on (the reorderable library's grid way). */
public enum ReorderSwapMode {
    SWAP
}
