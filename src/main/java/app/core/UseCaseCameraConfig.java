/*
 * Value holder for what a camera use case needs: a graph factory, two adapters and a lazy creation
 * result. Only the factory is checked for null.
 */
package app.core;

import java.util.Objects;

public final class UseCaseCameraConfig {
    public final CameraGraphFactory cameraGraphFactory;
    public final GraphStateAdapter graphAdapter;
    public final SessionConfigAdapter sessionAdapter;
    public final LazyCreationResult lazyResult;

    public UseCaseCameraConfig(CameraGraphFactory cameraGraphFactory,
                               GraphStateAdapter graphAdapter,
                               SessionConfigAdapter sessionAdapter,
                               LazyCreationResult lazyResult) {
        Objects.requireNonNull(cameraGraphFactory);
        this.cameraGraphFactory = cameraGraphFactory;
        this.graphAdapter = graphAdapter;
        this.sessionAdapter = sessionAdapter;
        this.lazyResult = lazyResult;
    }

    /**
     * Equality requires exactly this class and compares only the two adapters, by reference.
     * Configs that differ only in the factory or the lazy result are therefore equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        Class otherClass = other != null ? other.getClass() : null;
        if (!UseCaseCameraConfig.class.equals(otherClass)) return false;
        Objects.requireNonNull(other);
        UseCaseCameraConfig that = (UseCaseCameraConfig) other;
        if (this.sessionAdapter != that.sessionAdapter) return false;
        return this.graphAdapter == that.graphAdapter;
    }

    /**
     * Hashes the same two adapters that equals compares: graph hash 1 and session hash 2 give (1 +
     * 2*31)*31 = 1953.
     */
    @Override
    public int hashCode() {
        return (this.graphAdapter.hashCode() + this.sessionAdapter.hashCode() * 31) * 31;
    }

    /**
     * sessionProcessor is printed as the fixed text null, not read from a field.
     */
    @Override
    public String toString() {
        return "UseCaseCameraConfig(cameraGraphFactory=" + cameraGraphFactory
                + ", graphStateToCameraStateAdapter=" + graphAdapter
                + ", sessionConfigAdapter=" + sessionAdapter
                + ", sessionProcessor=null"
                + ", lazyCreationResult=" + lazyResult
                + ")";
    }
}
