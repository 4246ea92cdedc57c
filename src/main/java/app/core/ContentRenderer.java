package app.core;

/**
 * Restart block of a server editor's renderFields(form, composer, changed): re-runs it with the
 * flags it was first called with, marked as forced (bit 1). kind names the editor: 4 HTTP,
 * 5 Hysteria2, 7 SOCKS, 8 Trojan (see ServerFieldsLambda).
 */
public final class ContentRenderer extends ServerFieldsLambda {
    public ContentRenderer(Object activity, ServerFormState form, int changed, int kind) {
        super(activity, form, null, changed, kind);
    }
}
