/*
 * Resumes a suspended call on outer: t stores the incoming result, sets the sign bit of
 * stateFlags, and re-enters outer.u1 with this object as the continuation.
 */
package app.core;

public final class SuspendContinuation2 extends pp0 {
	public z31 owner;
	public u41 frame;
	public final s41 outer;
	public Object result;
	public int stateFlags;

	public SuspendContinuation2(s41 s41Var, pp0 pp0Var) {
		super(pp0Var);
		this.outer = s41Var;
	}

	@Override
	public final Object t(Object obj) {
		this.result = obj;
		this.stateFlags |= Integer.MIN_VALUE;
		return this.outer.u1(null, this);
	}
}
