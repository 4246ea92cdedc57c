package app.core;

/** A real Compose modifier (a {@link ComposedModifier}) under the type name the home's label cards declare. */
public interface ModifierChain extends rv2 {
}
