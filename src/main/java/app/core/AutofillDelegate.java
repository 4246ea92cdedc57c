/*
 * Bridges a host view's semantics nodes to platform autofill. The constructor marks the view as
 * important for autofill and captures its AutofillId. On each focus change, a node that has either
 * the setText or the autofill semantics key reports an exit to the container when it loses focus,
 * and gets an AutofillRequestTask queued when it gains focus. performAutofill takes the values the
 * platform returns, keyed by node id, and pushes each into that node's setText and autofill
 * actions. The registry is the shared lookup from those ids to nodes.
 */
package app.core;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import kotlin.jvm.functions.Function1;

public final class AutofillDelegate extends BaseDelegate implements AutofillListener, FocusListener {
    public final HostView view;
    public final AutofillRequester autofillManager;
    public boolean attached;
    public final AutofillId autofillId;
    public final IdSet fields;
    public final SemanticsOwner registry;
    public final String tag;
    public final Rect bounds = new Rect();
    public final AutofillCompat container;

    public AutofillDelegate(AutofillCompat container, SemanticsOwner registry, HostView view, AutofillRequester autofillManager, String tag) {
        this.container = container;
        this.registry = registry;
        this.view = view;
        this.autofillManager = autofillManager;
        this.tag = tag;
        // Value 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the platform includes this view when it
        // builds its autofill structure.
        view.setImportantForAutofill(1);
        AutofillCompat viewAutofill = UrlUtils.autofillOf(view);
        AutofillId autofillId2 = viewAutofill != null ? (AutofillId) viewAutofill.value : null;
        // Construction fails with the checked exception when the view has no autofill id, so
        // autofillId is non-null for the life of the object.
        if (autofillId2 == null) {
            throw ObjectUtils.createChecked("Required value was null.");
        }
        this.autofillId = autofillId2;
        this.fields = new IdSet();
    }

    @Override // app.core.FocusListener
    public final void onFocusChanged(FocusTarget previous, FocusTarget current) {
        FocusNode node;
        SemanticsConfig config;
        SemanticsConfig config2;
        // The previous target counts only if it resolves to a node that has a config; an editable
        // node then gets an exited notification under its semantics id.
        if (previous != null && (node = NodeCoordinator.findNode(previous)) != null && (config2 = node.getConfig()) != null) {
            KeyMap keyMap = config2.entries;
            if (keyMap.contains(SemanticsKeys.setText) || keyMap.contains(SemanticsKeys.autofill)) {
                this.container.notifyExited(this.view, node.id);
            }
        }
        if (current != null && (node = NodeCoordinator.findNode(current)) != null && (config = node.getConfig()) != null) {
            KeyMap keyMap2 = config.entries;
            if (keyMap2.contains(SemanticsKeys.setText) || keyMap2.contains(SemanticsKeys.autofill)) {
                // The newly focused node does not request autofill immediately; a task for it is
                // stored in the requester's pending map under the node id.
                this.autofillManager.pending.put(node.id, new AutofillRequestTask(this, node.id));
            }
        }
    }

    public final void performAutofill(SparseArray sparseArray) {
        // Each key in the array is a semantics node id; ids with no registered node, or whose node
        // has no config, are skipped silently.
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            int keyAt = sparseArray.keyAt(i);
            AutofillValue autofillValue = (AutofillValue) sparseArray.get(keyAt);
            FocusNode node = (FocusNode) this.registry.nodes.get(keyAt);
            if (node != null) {
                SemanticsConfig config = node.getConfig();
                if (config != null) {
                    KeyMap keyMap = config.entries;
                    Object g = keyMap.get(SemanticsKeys.setText);
                    if (g == null) {
                        g = null;
                    }
                    ActionEntry actionEntry = (ActionEntry) g;
                    if (actionEntry != null) {
                        Function1 function1 = (Function1) actionEntry.action;
                        if (function1 != null) {
                            // The value is converted to a string and wrapped as AnnotatedText, and
                            // the action's Boolean result is not checked.
                            // AutofillValue.getTextValue throws IllegalStateException for non-text
                            // values, which ends the loop at that node.
                            Boolean bool = (Boolean) function1.invoke(new AnnotatedText(autofillValue.getTextValue().toString()));
                        }
                    }
                    Object g2 = keyMap.get(SemanticsKeys.autofill);
                    Object obj = g2 != null ? g2 : null;
                    ActionEntry actionEntry2 = (ActionEntry) obj;
                    // This check is independent of setText, so a node carrying both keys receives
                    // the same value twice: once as text and once as the raw AutofillValue.
                    if (actionEntry2 != null) {
                        Function1 function12 = (Function1) actionEntry2.action;
                        if (function12 != null) {
                            Boolean bool2 = (Boolean) function12.invoke(new AutofillContent(autofillValue));
                        }
                    }
                }
            }
        }
    }
}
