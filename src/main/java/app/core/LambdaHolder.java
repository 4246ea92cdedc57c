package app.core;

/**
 * A server editor's field callback: 26 HTTP user and 27 HTTP password (text), 28 Hysteria2
 * bandwidth up (text), 29 allow-insecure (the checkbox's Boolean); written by Hysteria2Lambda.
 */
public final class LambdaHolder extends Hysteria2Lambda {
    public LambdaHolder(ServerFormState form, int selector) {
        super(form, selector);
    }
}
