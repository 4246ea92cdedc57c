/*
 * Turns text into a square Android bitmap: ZXing's QRCodeWriter builds a bit matrix with the UTF-8
 * character-set hint, and each module is copied into an ARGB pixel array.
 */
package app.core;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/** QR codes drawn with ZXing core. */
public final class QrCodeHelper {
    private QrCodeHelper() {
    }

    /** The text as an 800 x 800 black-on-white QR code. */
    public static Bitmap createQRCode(String text) throws WriterException {
        int size = 800;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major layout: pixel (x, y) sits at y * size + x, matching the stride of size
                // passed to setPixels below; a set module becomes opaque black and a clear one
                // opaque white.
                pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
