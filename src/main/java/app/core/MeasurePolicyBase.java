package app.core;

/** Kotlin's lambda base class ({@code kotlin.jvm.internal.Lambda}), which carries the arity. */
public abstract class MeasurePolicyBase extends kotlin.jvm.internal.Lambda {
    public MeasurePolicyBase(int arity) {
        super(arity);
    }
}
