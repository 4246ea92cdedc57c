/*
 * Pairs a SharedPreferences object with a set of keys; it only stores them.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesHolder {
   public final SharedPreferences preferences;
   public final Set keys;

   public PreferencesHolder(SharedPreferences preferences, Set keys) {
      this.preferences = preferences;
      this.keys = keys;
   }
}
