package app.core;

import android.content.Intent;

/** A finished activity's result: its code and the intent it returned. */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
