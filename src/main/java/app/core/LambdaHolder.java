package app.core;

import kotlin.Unit;

/**
 * A server editor's field callback: 26 HTTP user and 27 HTTP password (text), 28 Hysteria2
 * bandwidth up (text), 29 allow-insecure (the checkbox's Boolean).
 */
public final class LambdaHolder implements hp1, ComposeBlock {
    public final ServerFormState form;
    public final int selector;

    public LambdaHolder(ServerFormState form, int selector) {
        this.form = form;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object value) {
        return j(value);
    }

    @Override
    public Object j(Object value) {
        switch (selector) {
            case 26:
                form.security.setValue((String) value);
                break;
            case 27:
                form.id.setValue((String) value);
                break;
            case 28:
                form.bandwidthUp.setValue((String) value);
                break;
            case 29:
                form.allowInsecure.setValue((Boolean) value);
                break;
            default:
                throw new IllegalArgumentException("LambdaHolder selector " + selector);
        }
        return Unit.INSTANCE;
    }
}
