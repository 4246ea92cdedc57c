/*
 * Creates and updates a CursorRenderer node that carries a GridMeasureSource, a MultiRoleAdapter
 * and an orientation. create builds a node holding the three values, and update copies them onto
 * an existing node. equals and hashCode cover the same three values.
 */
package app.core;

final class GridNodeElement extends ModifierNodeElement2 {
    public final GridMeasureSource source;
    public final MultiRoleAdapter measure;
    public final EventListener orientation;

    public GridNodeElement(GridMeasureSource gridMeasureSource, MultiRoleAdapter animatedScrollScope, EventListener orientation) {
        this.source = gridMeasureSource;
        this.measure = animatedScrollScope;
        this.orientation = orientation;
    }

    @Override
    public final CameraSession create() {
        CursorRenderer cursorRenderer = new CursorRenderer();
        cursorRenderer.source = this.source;
        cursorRenderer.measure = this.measure;
        cursorRenderer.orientation = this.orientation;
        return cursorRenderer;
    }

    @Override
    public final void update(CameraSession node) {
        // Any node that is not a CursorRenderer makes this cast throw ClassCastException.
        CursorRenderer cursorRenderer = (CursorRenderer) node;
        cursorRenderer.source = this.source;
        cursorRenderer.measure = this.measure;
        cursorRenderer.orientation = this.orientation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridNodeElement)) {
            return false;
        }
        GridNodeElement gridNodeElement = (GridNodeElement) obj;
        return AppUtils.objectsEqual(this.source, gridNodeElement.source) && AppUtils.objectsEqual(this.measure, gridNodeElement.measure) && this.orientation == gridNodeElement.orientation;
    }

    @Override
    public final int hashCode() {
        // Built only from the three fields that equals compares, plus a constant false, so equal
        // elements always produce equal hashes.
        return this.orientation.hashCode() + ProfileTextUtil.hashCombineBoolean((this.measure.hashCode() + (this.source.hashCode() * 31)) * 31, 31, false);
    }
}
