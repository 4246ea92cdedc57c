package app.core;

/** The zero-valued int cell that AppUtils.wrapInt makes, as DefaultStates and PromoDefaults declare it. */
public interface ZeroState {
}
