package app.core;

/** A screen that hosts its own back stack (a Fragment with its child FragmentManager). */
public interface StackHost {
    StackManager getChildManager();
}
