package app.core;

import com.google.zxing.common.BitSource;

/** ZXing's BitSource under its short name (a final class, so carried): a is available, c readBits. */
public final class bx {
    public final BitSource source;

    public bx(byte[] bytes) {
        this.source = new BitSource(bytes);
    }

    public int a() {
        return source.available();
    }

    public int c(int numBits) {
        return source.readBits(numBits);
    }
}
