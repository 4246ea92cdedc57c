package app.core;

import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;

/** ZXing's StringUtils charsets under their short name: a platform default, b Shift_JIS, c GB2312, d EUC_JP. */
public final class im4 {
    private im4() {
    }

    public static final Charset a = Charset.defaultCharset();
    public static final Charset b = StringUtils.SHIFT_JIS_CHARSET;
    public static final Charset c = StringUtils.GB2312_CHARSET;
    public static final Charset d = Charset.forName("EUC_JP");
}
