package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.belvetec.ang.ui.ScannerActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

/**
 * The scanner's answer to a picked picture (index 1): the QR code's text goes back under
 * SCAN_RESULT; no picture, or one without a code, cancels. Either way the scanner closes.
 */
public final class ScannerCallback implements Function1<Object, Object> {
    public final ScannerActivity activity;
    public final int index;

    public ScannerCallback(ScannerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke(Object uri) {
        String text = uri == null ? null : decode((Uri) uri);
        if (text == null) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ScannerActivity.SCAN_RESULT, text));
        }
        activity.finish();
        return UnitValue.INSTANCE;
    }

    /** The text of the QR code in the picture, or null. */
    private String decode(Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binary).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
