package app.core;

import androidx.activity.result.ActivityResultCallback;

/** An ActivityResultCallback under the callers' name, handed the result through accept. */
public interface ResultCallback2 extends ActivityResultCallback<Object> {
    void accept(Object result);

    @Override
    default void onActivityResult(Object result) {
        accept(result);
    }
}
