package app.core;

/**
 * A one-argument action (the Kotlin stdlib {@code Function1}'s invoke) under the name the banner and
 * screen bodies declare; {@link hp1} is one.
 */
public interface ConsumerAction {
    Object invoke(Object p1);
}
