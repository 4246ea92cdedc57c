package app.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/** Hands each activity result to the result function the state holds at that moment. */
public final class StateResultCallback implements ActivityResultCallback {
    public final State onResult;

    public StateResultCallback(State onResult) {
        this.onResult = onResult;
    }

    @Override
    public void onActivityResult(Object result) {
        ((Function1) onResult.getValue()).invoke(result);
    }
}
