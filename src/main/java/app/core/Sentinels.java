/*
 * Holds two shared SentinelValue instances labelled NULL and UNINITIALIZED.
 */
package app.core;

public abstract class Sentinels {
    public static final SentinelValue nullSentinel = new SentinelValue("NULL", 2);
    public static final SentinelValue uninitializedSentinel = new SentinelValue("UNINITIALIZED", 2);
}
