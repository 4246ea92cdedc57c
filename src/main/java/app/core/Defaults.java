/*
 * Exposes the shared DefaultValues instance as a constant to implementers.
 */
package app.core;

public interface Defaults {

    DefaultValues DEFAULT = DefaultValues.INSTANCE;
}
