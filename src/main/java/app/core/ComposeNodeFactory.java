package app.core;

/** Another name of the layout node factory type {@link pl0}. */
public interface ComposeNodeFactory extends pl0 {
}
