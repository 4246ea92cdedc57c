/*
 * Marker object whose only behavior is printing as "Failed".
 */
package app.core;

public class FailedState {
   @Override
   public String toString() {
      return "Failed";
   }
}
