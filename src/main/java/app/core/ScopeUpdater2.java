/*
 * A layout callback for a text field: each call stores the new coordinates in FieldState. When
 * enabled, it then sets toolbar, selection-handle and cursor visibility from the current handle
 * state, refreshes the selection, and pushes updated geometry to the input session if it is
 * focused, attached and current. The call order matters: coordinates are stored first so the
 * visibility checks and the session update read fresh positions.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeUpdater2 implements Function1 {
    public final FieldState state;

    public final boolean enabled;

    public final FocusOwner owner;

    public final ScrollState scroll;

    public final FieldValue transform;

    public final Transform2 callback;

    public ScopeUpdater2(FieldState state, boolean enabled, FocusOwner owner, ScrollState scroll, FieldValue transform, Transform2 callback) {
        super();
        this.state = state;
        this.enabled = enabled;
        this.owner = owner;
        this.scroll = scroll;
        this.transform = transform;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        FieldState state = this.state;

        MutableState cursorState = state.showCursorHandle;
        // The new coordinates are saved before anything else reads them.
        Placeable placeable = state.coordinates = (Placeable) result;

        Selection selection = state.layoutResult();
        // The layout result may be null before text has been laid out; then there is nothing to
        // attach the coordinates to.
        if (selection != null) {
            selection.innerCoordinates = placeable;
        }

        // A disabled field only records coordinates and skips all visibility and session work.
        if (enabled) {
            SelectionKind handleKind = state.handleState();
            SelectionKind selectionKind = SelectionKind.Selection;
            ScrollState scroll = this.scroll;
            FieldValue offsetFlow = this.transform;
            // In selection mode the toolbar shows only when the floating-toolbar flag is set and
            // the focus owner is focused; any other case hides it.
            if (handleKind == selectionKind) {
                if ((Boolean) state.showFloatingToolbar.getValue() && ((FocusOwnerImpl) owner).isFocused()) {
                    scroll.showToolbar();
                } else {
                    scroll.hideToolbar();
                }

                // Each handle is checked separately, true for the start handle and false for the
                // end, so one can scroll out of view while the other stays visible.
                boolean showHandleStart = SelectionUtils.isHandleVisible(scroll, true);
                state.showSelectionHandleStart.setValue(showHandleStart);
                boolean showHandleEnd = SelectionUtils.isHandleVisible(scroll, false);
                state.showSelectionHandleEnd.setValue(showHandleEnd);

                cursorState.setValue(TextRangeUtil.wrap(offsetFlow.selection));
            } else if (state.handleState() == SelectionKind.Cursor) {
                // In cursor mode the cursor handle's visibility follows the start-handle check.
                cursorState.setValue(SelectionUtils.isHandleVisible(scroll, true));
            }

            Transform2 focusFlow = this.callback;
            // The selection is refreshed after visibility is set, using the current field value
            // and callback.
            FieldSelection.updateSelection(state, offsetFlow, focusFlow);

            // push the new layout to the active input session
            Selection currentSelection = state.layoutResult();
            if (currentSelection != null) {
                CursorHandle cursorHandle = state.session;
                // Geometry is pushed only when a session exists and the field holds focus.
                if (cursorHandle != null && state.hasFocus()) {
                    Placeable startPlaceable = currentSelection.innerCoordinates;
                    // Bounds can only be measured when the inner coordinates are attached and
                    // outer coordinates exist.
                    if (startPlaceable != null && startPlaceable.isAttached()) {
                        Placeable endPlaceable = currentSelection.outerCoordinates;
                        if (endPlaceable != null) {
                            Layout currentLayout = currentSelection.layout;

                            CoordinateTransform startPlacement = new CoordinateTransform(5, startPlaceable);

                            Point startOffset = ViewUtils.boundsOf(startPlaceable);

                            Point endOffset = startPlaceable.localBoundingBoxOf(endPlaceable, false);

                            // Only the session currently registered with the input service
                            // receives the update; a handle that is no longer current is skipped.
                            boolean startDrawing = AppUtils.areEqual((CursorHandle) cursorHandle.service.currentSession.get(), cursorHandle);
                            if (startDrawing) {
                                cursorHandle.platformInput.updateLayout(offsetFlow, focusFlow, currentLayout, startPlacement, startOffset, endOffset);
                            }
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
