/*
 * Abstract base joining i95, AutoCloseable and ImageReader's image-available listener, with no
 * members.
 */
package app.core;

import android.media.ImageReader;

public abstract class ImageReaderHolder implements i95, AutoCloseable, ImageReader.OnImageAvailableListener {}
