/*
 * Stores the resumed value in result, sets the top bit of label, then calls owner.g with this
 * frame and returns what g returns.
 */
package app.core;

public final class ResumeContinuation3 extends pp0 {
    public nx2 savedValue;
    public rz savedState;

    public final i9 owner;

    public Object result;
    public int label;

    public ResumeContinuation3(i9 i9Var, pp0 pp0) {
        super(pp0);
        this.owner = i9Var;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(this);
    }
}
