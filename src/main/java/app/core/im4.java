package app.core;

import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;

/** ZXing's StringUtils charsets under their short name: a platform default, b Shift_JIS, c GB2312, and d
 * ASSUME_SHIFT_JIS (the platform default is Shift_JIS or EUC_JP). */
public final class im4 {
    private im4() {
    }

    public static final Charset a = Charset.defaultCharset();
    public static final Charset b = StringUtils.SHIFT_JIS_CHARSET;
    public static final Charset c = StringUtils.GB2312_CHARSET;
    public static final boolean d = b.equals(a) || Charset.forName("EUC_JP").equals(a);
}
