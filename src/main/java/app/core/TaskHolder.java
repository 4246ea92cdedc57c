/*
 * Holds one TokenSource given at construction and returns that same instance from getTokenSource.
 */
package app.core;

public final class TaskHolder implements TokenProvider {
   public final TokenSource tokenSource;

   public TaskHolder(TokenSource tokenSource) {
      this.tokenSource = tokenSource;
   }

   @Override
   public final TokenSource getTokenSource() {
      return this.tokenSource;
   }
}
