/*
 * Declares an abstract dialog cancel listener that can report which Activity it belongs to.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

public abstract class ActivityDialogListener implements DialogInterface.OnCancelListener {
    public abstract Activity getActivity();
}
