/*
 * Publishes semantics properties and actions for an editable text field, built from the current
 * text value (profile), display text (settings), keyboard options (statusInfo) and the isVpnMode
 * and isPaused flags. applySemantics writes text, selection and content type, then registers
 * callbacks that point back at this node and carry an integer that picks the handler to run.
 * Actions that change the text are only registered when isVpnMode is true and isPaused is false.
 * dispatchMessage is a separate static helper that replaces an EditorSession's whole text with a
 * given string.
 */
package app.core;

import java.util.List;

public final class ProfileConfigWriter extends BaseNode implements SemanticsContributor {
    public TextValue profile;
    public DisplayText settings;
    public boolean isPaused;
    public boolean isVpnMode;
    public InputOptions statusInfo;
    public EditorSession session;
    public PositionMapper positionMapper;
    public SelectionManager selectionManager;
    public FocusHandle focusHandle;

    @Override
    public final void applySemantics(PropertyReceiver receiver) {
        // The input text and selection come from profile, while the editable text comes from
        // settings.
        receiver.set(SemanticsKeys.INPUT_TEXT, this.profile.text);
        receiver.set(SemanticsKeys.EDITABLE_TEXT, this.settings.text);
        receiver.set(SemanticsKeys.SELECTION_RANGE, new SelectionRange(this.profile.selection));
        SemanticsProps.setDataType(receiver, DataTypes.TEXT);

        // Span info is attached only when extract finds some; a null result leaves the property
        // unset.
        TextSpanInfo spanInfo = TextAnnotations.extract(this.profile.text);
        if (spanInfo != null)
            SemanticsProps.setSpanInfo(receiver, spanInfo);

        // The integer or receiver passed to each SemanticsCallback, SelectionCallback or
        // SemanticsAction selects which handler on this node runs when the framework calls it.
        SemanticsProps.setLayoutGetter(receiver, new SemanticsCallback(this, 0));

        // The content type follows the keyboard type code.
        int code = this.statusInfo.keyboardType;
        // Code 6 maps to emails, 7 or 8 to passwords and 4 to phone numbers; any other code sets
        // no content type. The getClass() calls only force a null check on Defaults.DEFAULT.
        if (code == 6) {
            Defaults.DEFAULT.getClass();
            SemanticsProps.setContentType(receiver, InputContentTypes.validEmailsRegex);
        } else if (code == 7 || code == 8) {
            Defaults.DEFAULT.getClass();
            SemanticsProps.setContentType(receiver, InputContentTypes.validPasswords);
        } else if (code == 4) {
            Defaults.DEFAULT.getClass();
            SemanticsProps.setContentType(receiver, InputContentTypes.validPhonenumbers);
        }

        // DISABLED is set whenever isVpnMode is false, whatever isPaused holds.
        if (!this.isVpnMode) {
            receiver.set(SemanticsKeys.DISABLED, UnitValue.INSTANCE);
        }

        // Editing needs both conditions: isVpnMode true with isPaused true gives EDITABLE false
        // and skips the set-text and insert-text actions below.
        boolean isDisconnect = this.isVpnMode && !this.isPaused;
        receiver.set(SemanticsKeys.EDITABLE, Boolean.valueOf(isDisconnect));

        SemanticsProps.setTextCallback(receiver, new SemanticsCallback(this, 1));

        if (isDisconnect) {
            LabeledAction setTextAction = new LabeledAction(null, new SemanticsCallback(this, 2));
            receiver.set(ActionKeys.SET_TEXT, setTextAction);

            // Unlike the other callbacks, the insert-text callback also captures the receiver.
            LabeledAction insertTextAction = new LabeledAction(null, new SemanticsCallback(this, receiver));
            receiver.set(ActionKeys.INSERT_TEXT, insertTextAction);
        }

        // Selection, IME, click and long-click actions are registered in every state, including
        // when editing is off.
        LabeledAction selectionAction = new LabeledAction(null, new SelectionCallback(4, this));
        receiver.set(ActionKeys.SET_SELECTION, selectionAction);

        SemanticsProps.setImeAction(receiver, this.statusInfo.imeAction, new SemanticsAction(this, 6));

        LabeledAction clickAction = new LabeledAction(null, new SemanticsAction(this, 7));
        receiver.set(ActionKeys.ON_CLICK, clickAction);

        LabeledAction longClickAction = new LabeledAction(null, new SemanticsAction(this, 1));
        receiver.set(ActionKeys.ON_LONG_CLICK, longClickAction);

        // Copy needs a non-collapsed selection; cut needs that plus the same editable condition as
        // above.
        if (!SelectionRange.isCollapsed(this.profile.selection)) {
            LabeledAction copyAction = new LabeledAction(null, new SemanticsAction(this, 2));
            receiver.set(ActionKeys.COPY_TEXT, copyAction);

            if (this.isVpnMode && !this.isPaused) {
                LabeledAction cutAction = new LabeledAction(null, new SemanticsAction(this, 3));
                receiver.set(ActionKeys.CUT_TEXT, cutAction);
            }
        }

        // Paste needs only the editable condition, not a selection.
        if (this.isVpnMode && !this.isPaused) {
            LabeledAction pasteAction = new LabeledAction(null, new SemanticsAction(this, 5));
            receiver.set(ActionKeys.PASTE_TEXT, pasteAction);
        }
    }

    /**
     * Always reports enabled, so applySemantics is never skipped on this flag.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Does nothing unless readOnly is false and enabled is true. With an input session, a
     * delete-all edit followed by an insert of msg runs through the session's processor, and the
     * result goes to the input session and then to onValueChange. Without one, a TextValue with
     * the cursor collapsed at the end is sent straight to onValueChange, so "abc" gives
     * packRange(3, 3).
     */
    public static void dispatchMessage(EditorSession session, String msg, boolean readOnly, boolean enabled) {
        if (!readOnly && enabled) {
            InputSession inputSession = session.inputSession;
            ValueCallback valueCallback = session.onValueChange;
            if (inputSession != null) {
                List itemsOrder = ArrayUtils.asList(new TextEdit[]{new DeleteAllEdit(), new InsertTextEdit(msg, 1)});
                TextValue item = session.processor.apply(itemsOrder);

                inputSession.updateState(null, item);
                valueCallback.invoke(item);
            } else {
                int l = msg.length();
                TextValue item = new TextValue(msg, RangeUtils.packRange(l, l), 4);
                valueCallback.invoke(item);
            }
        }
    }
}
