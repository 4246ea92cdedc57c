/*
 * Single-method callback that receives one boolean value.
 */
package app.core;

public interface BoolListener {
    void onToggled(boolean z);
}
