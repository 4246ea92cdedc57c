package app.core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/** An androidx ActivityResult with its result code and data as fields. */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(ActivityResult result) {
        this.resultCode = result.getResultCode();
        this.data = result.getData();
    }
}
