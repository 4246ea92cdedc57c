/*
 * Zero-argument action that asks a StepState whether it can move one step and, if so, launches
 * that move in a coroutine on the given scope. It returns a Boolean telling the caller whether a
 * move was started.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class ConditionalLaunchAction implements ValueSupplier {
    public final int mode;
    public final StepState check;
    public final CoroutineScope scope;

    public ConditionalLaunchAction(StepState check, CoroutineScope coroutineScope, int mode) {
        this.mode = mode;
        this.check = check;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 2 move back, and 1 and every other value move forward. The check runs now,
        // while the StepMoveTask itself runs later inside the coroutine.
        switch (mode) {
            case 0:
                if (this.check.canMoveBack()) {
                    // The last StepMoveTask argument is 0 for a back move and 1 for a forward
                    // move.
                    CoroutineLauncher.launch(this.scope, null, null, new StepMoveTask(this.check, null, 0), 3);
                    return true;
                }
                return false;
            case 1:
                if (this.check.canMoveForward()) {
                    CoroutineLauncher.launch(this.scope, null, null, new StepMoveTask(this.check, null, 1), 3);
                    return true;
                }
                return false;
            case 2:
                if (this.check.canMoveBack()) {
                    CoroutineLauncher.launch(this.scope, null, null, new StepMoveTask(this.check, null, 0), 3);
                    return true;
                }
                return false;
            default:
                if (this.check.canMoveForward()) {
                    CoroutineLauncher.launch(this.scope, null, null, new StepMoveTask(this.check, null, 1), 3);
                    return true;
                }
                return false;
        }
    }
}
