package app.core;

import androidx.compose.runtime.MutableState;

/**
 * The actions of the custom config and proxy chain editors' top bar ({@link ProxyChainComposable}):
 * delete for a stored profile (it opens the confirm through its state), and save, which hands the
 * remarks and the config (or the chain's members) to the editor's save.
 */
public final class ProxyChainBody implements ComposeFunction3 {
    public final boolean editing;
    public final BinaryFunction onSave;
    public final MutableState confirmDelete;
    public final MutableState remarks;
    public final MutableState content;

    public ProxyChainBody(boolean editing, Object onSave, MutableState confirmDelete, Object remarks, MutableState content) {
        this.editing = editing;
        this.onSave = (BinaryFunction) onSave;
        this.confirmDelete = confirmDelete;
        this.remarks = (MutableState) remarks;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ServerEditorUi.EditorActions(editing, confirmDelete, () -> onSave.invoke(remarks.getValue(), content.getValue()),
                (androidx.compose.runtime.Composer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
