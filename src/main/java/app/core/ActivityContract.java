package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * androidx ActivityResultContracts.StartActivityForResult (kind 3, the only kind the screens use):
 * starts the intent and gives back its result as an ActivityResultData.
 */
public final class ActivityContract extends ActivityResultContract<Intent, ActivityResultData> {
    public final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    public ActivityContract(int kind) {
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResultData parseResult(int resultCode, Intent intent) {
        return new ActivityResultData(contract.parseResult(resultCode, intent));
    }
}
