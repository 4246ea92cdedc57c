/*
 * Five capture output formats as constants; ordinal() follows the declared order.
 */
package app.core;

public enum CaptureFormat
{
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW;

    private CaptureFormat(){
    }
}
