/*
 * Composable content lambda that draws a card labelled "POLICYGROUP". The card's body is an
 * EditableTextField built from the captured flag, lists, states and change callback. invoke
 * receives the composer and change bits. When the composer says to run, invoke wraps the body with
 * a fixed key and hands it, along with action, to RememberHelper.card; otherwise it skips the
 * group.
 */
package app.core;

import java.util.List;

public final class PolicyGroupContent implements BinaryFunction {

   /**
    * Passed to the card itself, not to the text field body.
    */
   public final ValueSupplier action;

   public final boolean enabled;

   public final List options;

   public final StateHolder selectionState;

   public final List entries;

   public final StateHolder inputState;

   public final SixArgFunction onChange;

   public final StateHolder editState;

   public final StateHolder expandedState;

   public final StateHolder menuState;

   public final StateHolder errorState;

   public final StateHolder focusState;

   public PolicyGroupContent(
      final ValueSupplier action,
      boolean enabled,
      final List options,
      final StateHolder selectionState, final List entries,
      final StateHolder inputState,
      final SixArgFunction onChange,
      final StateHolder editState,
      final StateHolder expandedState,
      final StateHolder menuState,
      final StateHolder errorState,
      final StateHolder focusState
   ) {
      this.action = action;
      this.enabled = enabled;
      this.options = options;
      this.selectionState = selectionState;
      this.entries = entries;
      this.inputState = inputState;
      this.onChange = onChange;
      this.editState = editState;
      this.expandedState = expandedState;
      this.menuState = menuState;
      this.errorState = errorState;
      this.focusState = focusState;
   }

   @Override
   public final Object invoke(final Object o, final Object o1) {
      UiComposer composer = (UiComposer) o;
      int changed = (Integer) o1;
      // The second argument is false only when the low two bits equal 2. For example changed = 2
      // gives false, while 0 or 3 give true.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         final Content content = ComposeLambdaKt.composableLambda(-1001978632, new EditableTextField(
            this.enabled,
            this.options,
            this.selectionState,
            this.entries,
            this.inputState,
            this.onChange,
            this.editState,
            this.expandedState,
            this.menuState,
            this.errorState,
            this.focusState
         ), composer);
         // The label, action and wrapped body are the meaningful arguments; the nulls and false
         // values leave the other card options unset.
         RememberHelper.card(
            "POLICYGROUP",
            this.action,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            content,
            composer,
            805306368,
            508
         );
      } else {
         // Skipping keeps the previously composed card in place unchanged.
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
