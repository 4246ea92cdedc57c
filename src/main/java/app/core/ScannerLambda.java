/*
 * One ValueSupplier stands for several ScannerActivity callbacks, chosen by index. 0 marks
 * scanning active, 1 finishes the activity, 2 opens a picker for images, and 3 requests camera
 * permission with an index-0 instance as the callback. Every other index sets the state to idle,
 * and each case returns Unit.
 */
package app.core;

import com.belvetec.ang.ui.ScannerActivity;
import kotlin.Unit;

public final class ScannerLambda implements ValueSupplier {
    public final int index;
    public final ScannerActivity activity;

    public ScannerLambda(ScannerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = UnitValue.INSTANCE;
        ScannerActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.scanState.setValue(SessionState.ACTIVE);
                return unit;
            case 1: {
                int marker = ScannerActivity.INIT_MARKER;
                activity.finish();
                return unit;
            }
            case 2: {
                int marker = ScannerActivity.INIT_MARKER;
                activity.pickContent("image/*", new ScannerCallback(activity, 1));
                return unit;
            }
            case 3: {
                int marker = ScannerActivity.INIT_MARKER;
                ScannerLambda scannerLambda = new ScannerLambda(activity, 0);
                activity.requestPermission(PermissionKind.CAMERA, scannerLambda);
                return unit;
            }
            default:
                activity.scanState.setValue(SessionState.IDLE);
                return unit;
        }
    }
}
