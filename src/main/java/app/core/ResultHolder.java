/*
 * Mutable holder whose value get returns. toString wraps the value in a Result label only for kind
 * 1, and gives the default Object form otherwise.
 */
package app.core;

public class ResultHolder implements ValueSource {
    public final int kind;
    public Object value;

    public ResultHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public Object get() {
        return this.value;
    }

    public String toString() {
        switch (this.kind) {
            case 1:
                return "[Result: <Value: " + this.value + ">]";
            default:
                return super.toString();
        }
    }
}
