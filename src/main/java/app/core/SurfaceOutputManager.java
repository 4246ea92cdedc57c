/*
 * Tracks a surface per track key and the outputs created for those surfaces, all guarded by lock.
 * The constructor seeds surfaces with every key of entries mapped to null; registerSurfaces wraps
 * each non-null surface in a SurfaceOutput, pushSurfaceMap sends a TrackKey-to-Surface map to the
 * provider's Connection, deactivate releases the outputs while keeping the object usable, and
 * close releases them for good. Each release path copies and clears outputs inside the lock and
 * releases the copies after leaving it.
 */
package app.core;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.Surface;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class SurfaceOutputManager implements AutoCloseable {
    /**
     * Set by close; nothing here resets it, and registerSurfaces refuses to run once it is set.
     */
    public boolean closed;
    public final TrackTables config;
    public final SurfaceProvider surfaceProvider;
    public final SurfaceFactory surfaceFactory;
    public final Map entries;
    public final Object lock;
    public final LinkedHashMap surfaces;
    public final LinkedHashMap outputs;
    /**
     * True after construction and after registerSurfaces, false after deactivate; close leaves it
     * as is.
     */
    public boolean active;

    public SurfaceOutputManager(TrackTables trackTables, SurfaceProviderSource surfaceProviderSource, SurfaceFactory surfaceFactory, Map map) {
        // getClass() serves only as a null check: a null provider source, map or map value throws
        // NullPointerException here.
        surfaceProviderSource.getClass();
        map.getClass();
        this.config = trackTables;
        this.surfaceProvider = surfaceProviderSource;
        this.surfaceFactory = surfaceFactory;
        this.entries = map;
        this.lock = new Object();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            ((SurfaceEntry) entry.getValue()).getClass();
            // Keys keep the map's iteration order because surfaces is a LinkedHashMap; every value
            // starts as null.
            linkedHashMap.put(key, null);
        }
        this.surfaces = linkedHashMap;
        this.outputs = new LinkedHashMap();
        this.active = true;
    }

    @Override
    public final void close() {
        try {
            List list;
            synchronized (this.lock) {
                // A second close returns immediately, so closing is idempotent.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                this.surfaces.clear();
                list = ListUtils.toList((Iterable) this.outputs.values());
                this.outputs.clear();
            }
            // Releasing happens outside lock, so a slow release, such as waiting on an executor,
            // does not block other callers of lock.
            for (AutoCloseable closeable : (List<AutoCloseable>) list) {
                if (closeable instanceof AutoCloseable) {
                    closeable.close();
                    continue;
                }
                if (closeable instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) closeable;
                    // The common ForkJoinPool is never shut down; other executors get shutdown and
                    // are awaited in one-day slices until terminated.
                    if (service == ForkJoinPool.commonPool()) {
                        continue;
                    }
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        int interrupted = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                // Only the first interrupt escalates to shutdownNow; waiting then
                                // continues, and the interrupt status is restored once the
                                // executor has terminated.
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    continue;
                }
                if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                    continue;
                }
                if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                    continue;
                }
                // A value of any other type goes to Errors.unsupported and the loop stops.
                if (!(closeable instanceof MediaDrm)) {
                    Errors.unsupported();
                    break;
                }
                ((MediaDrm) closeable).release();
            }
        } catch (Throwable thrown) {
            // Any Throwable from a release propagates unchanged through rethrow, checked or not.
            throw rethrow(thrown);
        }
    }

    public final void pushSurfaceMap() {
        boolean z;
        Map linkedHashMap;
        synchronized (this.lock) {
            linkedHashMap = new LinkedHashMap();
            // Walks every group of every track; a group without a surface is skipped when its
            // track has a format, but when the track has no format the result becomes
            // DefaultMap.EMPTY and both loops stop. For a track with groups 1 and 2 where only 1
            // has a surface, a format gives a map holding group 1, and no format gives an empty
            // map.
            loop0: for (TrackEntry trackEntry : (List<TrackEntry>) this.config.tracks) {
                List list = trackEntry.groups;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    TrackGroup trackGroup = (TrackGroup) list.get(i);
                    Surface surface = (Surface) this.surfaces.get(new TrackKey(trackGroup.id));
                    if (surface == null) {
                        if (trackEntry.format != null) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (!z) {
                            linkedHashMap = DefaultMap.EMPTY;
                            break loop0;
                        }
                    } else {
                        linkedHashMap.put(new TrackKey(trackGroup.id), surface);
                    }
                }
            }
        }
        // An empty map, whether no surface matched or the loop broke early, is never pushed.
        if (!linkedHashMap.isEmpty()) {
            Connection connection = (Connection) this.surfaceProvider.get();
            connection.getClass();
            SurfaceCallback surfaceCallback;
            // The map is stored and the callback read under the connection's lock; a closed
            // connection receives nothing, and the callback runs after the lock is released.
            synchronized (connection.lock) {
                if (connection.isClosed()) {
                    return;
                }
                connection.surfaceMap = linkedHashMap;
                surfaceCallback = connection.callback;
            }
            if (surfaceCallback != null) {
                surfaceCallback.onSurfaceMap(linkedHashMap);
            }
        }
    }

    public final void registerSurfaces() {
        synchronized (this.lock) {
            // Each non-null surface gets a fresh output from surfaceFactory, keyed by the surface
            // itself; calling this while closed throws IllegalStateException.
            if (!this.closed) {
                for (Surface surface : (Collection<Surface>) this.surfaces.values()) {
                    if (surface == null) {
                        continue;
                    }
                    SurfaceOutput surfaceOutputCreate = this.surfaceFactory.create(surface);
                    this.outputs.put(surface, surfaceOutputCreate);
                }
                // Re-enables the manager after a deactivate.
                this.active = true;
                return;
            }
            throw new IllegalStateException("Check failed.");
        }
    }

    public final void deactivate() {
        try {
            List list;
            synchronized (this.lock) {
                // Unlike close, this leaves closed false and surfaces untouched, so
                // registerSurfaces can recreate outputs afterwards.
                this.active = false;
                list = ListUtils.toList((Iterable) this.outputs.values());
                this.outputs.clear();
            }
            // Releases each output by the same type rules as close.
            for (AutoCloseable closeable : (List<AutoCloseable>) list) {
                if (closeable instanceof AutoCloseable) {
                    closeable.close();
                    continue;
                }
                if (closeable instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) closeable;
                    if (service == ForkJoinPool.commonPool()) {
                        continue;
                    }
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        int interrupted = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    continue;
                }
                if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                    continue;
                }
                if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                    continue;
                }
                if (!(closeable instanceof MediaDrm)) {
                    Errors.unsupported();
                    break;
                }
                ((MediaDrm) closeable).release();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
