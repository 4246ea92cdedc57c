/*
 * A Transform that also reports an int frame rate.
 */
package app.core;

public interface FrameRateSource extends Transform {
    int getFrameRate();
}
