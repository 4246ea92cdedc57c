/*
 * Holds seven values that b turns into a new na1 node and that c copies onto an existing na1's k0
 * to q0 fields, so c updates a node in place instead of creating one. equals and hashCode work
 * over the same values.
 */
package app.core;

final class EnterExitTransitionElement extends vv2 {
    public final ga1 animationSpec;
    public final sc1 animationState;
    public final j45 animationVector;
    public final fp1 easing;
    public final oa1 resetBehavior;
    public final e45 startValue;
    public final e45 targetValue;

    /**
     * Constructor arguments come in a different order from the field declarations, and none is
     * checked for null.
     */
    public EnterExitTransitionElement(j45 j45, e45 e45, e45 e452, oa1 oa1, sc1 sc1, fp1 fp1, ga1 ga1) {
        this.animationVector = j45;
        this.startValue = e45;
        this.targetValue = e452;
        this.resetBehavior = oa1;
        this.animationState = sc1;
        this.easing = fp1;
        this.animationSpec = ga1;
    }

    @Override
    public final qv2 b() {
        return new na1(this.animationVector, this.startValue, this.targetValue, this.resetBehavior, this.animationState, this.easing, this.animationSpec);
    }

    /**
     * The argument must be an na1 or the cast throws ClassCastException; fields are written in the
     * same order in which b passes them to the na1 constructor.
     */
    @Override
    public final void c(qv2 modifierNode) {
        na1 node = (na1) modifierNode;
        node.k0 = this.animationVector;
        node.l0 = this.startValue;
        node.m0 = this.targetValue;
        node.n0 = this.resetBehavior;
        node.o0 = this.animationState;
        node.p0 = this.easing;
        node.q0 = this.animationSpec;
    }

    /**
     * animationVector and easing compare by identity, startValue, targetValue and animationSpec go
     * through l62.q, and resetBehavior and animationState use equals, so this element's
     * resetBehavior and animationState must be non-null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof EnterExitTransitionElement)) {
            return false;
        }
        EnterExitTransitionElement it = (EnterExitTransitionElement) obj;
        return it.animationVector == this.animationVector && l62.q(it.startValue, this.startValue) && l62.q(it.targetValue, this.targetValue) && it.resetBehavior.equals(this.resetBehavior) && it.animationState.equals(this.animationState) && it.easing == this.easing && l62.q(it.animationSpec, this.animationSpec);
    }

    /**
     * Folds with multiplier 31, with a null start or target adding 0; 961 is 31 squared, so that
     * step advances two positions at once, and resetBehavior and animationState contribute the
     * hash of their a field.
     */
    @Override
    public final int hashCode() {
        int i = this.animationVector.hashCode() * 31;
        e45 start = this.startValue;
        int i1 = (i + (start != null ? start.hashCode() : 0)) * 31;
        e45 target = this.targetValue;
        int i2 = (i1 + (target != null ? target.hashCode() : 0)) * 961;
        int i3 = (this.resetBehavior.a.hashCode() + i2) * 31;
        int i4 = (this.animationState.a.hashCode() + i3) * 31;
        int i5 = (this.easing.hashCode() + i4) * 31;
        return this.animationSpec.hashCode() + i5;
    }
}
