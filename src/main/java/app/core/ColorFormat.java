/*
 * Three colour-format constants; UNKNOWN is declared first, so its ordinal is 0.
 */
package app.core;

public enum ColorFormat {
    UNKNOWN,
    DEFAULT,
    YUV
}
