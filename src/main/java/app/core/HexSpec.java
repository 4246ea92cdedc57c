package app.core;

/** Upper-case hex digits, as AppUtils.hexDigits lists them. */
public final class HexSpec {
    public final char[] digits = "0123456789ABCDEF".toCharArray();
}
