/*
 * Implements m40 by holding a zq built around a fresh Object and returning w83.Y from v.
 */
package app.core;

public final class ThemeHolder implements m40 {
	public final zq store;

	public ThemeHolder() {
		this.store = new zq(new Object());
	}

	@Override
	public final bm0 v() {
		return w83.Y;
	}
}
