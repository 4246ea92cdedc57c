/*
 * RangeClamp subclass built with 0 that adds a FontLoader reference and a long.
 */
package app.core;

public final class FontCache extends RangeClamp
{
    public FontLoader proxyContext;
    public long typefaceCache;

    public FontCache() {
        super(0);
    }
}
