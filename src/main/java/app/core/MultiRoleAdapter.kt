/*
 * Wraps one object in `target` and acts as one of many unrelated adapters, with `kind` choosing
 * the role. The roles include image-cache keying and lookup, pointer-event diffing, key-value
 * storage through MMKV, connection planning, DNS lookup, remote work dispatch, profile-install
 * result logging and list or grid layout access. The secondary constructors and `start` pick the
 * target for each kind. Each method casts `target` to the single type its role expects, so calling
 * a method meant for another kind fails with a ClassCastException. The only state shared between
 * calls is the wrapped target, such as the pointer history map that `produce` updates between
 * batches.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Network
import android.net.Uri
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.multiprocess.RemoteListenableDelegatingWorker
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor

/**
 * Multi-purpose adapter: [kind] selects the role an instance plays and [target] holds the object it wraps.
 */
class MultiRoleAdapter(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) : ResultCallback2,
    Sink,
    Transformer,
    Releasable3,
    Listener,
    Producer,
    Streamable,
    Mapper,
    Observer,
    Source2 {

    /**
     * Builds the default target for `kind` through `start`, which gives null for kinds it does not
     * list.
     */
    constructor(kind: Int) : this(kind, start(kind))

    /**
     * Role 12 wraps the image loader for `newCacheKey` and `getCachedValue`; the batch argument is
     * not kept.
     */
    constructor(loader: ImageLoaderImpl, batch: PointerEventBatch?) : this(12, loader)

    /**
     * Role 29 starts from an atomic holder set to PENDING, which `finishCreation` later swaps to
     * CREATED.
     */
    constructor(owner: CreationOwner) : this(29, Atomics.of(CreationState.PENDING))

    constructor(model: ConfiguredModel) : this(27, model) {
        ConfiguredModelDefaults.DEFAULT
    }

    /**
     * Reads a string from the MMKV instance that the target's lazy holder creates on first access;
     * any failure, including a wrong target type, gives null instead of throwing.
     */
    fun getData(name: String?): String? {
        return runCatching {
            ((target as LazyHolder<*>).value as MMKV).decodeString(name)
        }.getOrNull()
    }

    /**
     * Kind 23 reads a list layout result and every other kind reads a grid layout result.
     */
    fun getViewportSize(): Long {
        return when (kind) {
            23 -> (target as ListLayoutResult).getViewportSize()
            else -> (target as GridLayoutResult).getViewportSize()
        }
    }

    /**
     * Wraps each visible item in an adapter for its layout type; the list is presized to the item
     * count when the source is a Collection, otherwise to 10.
     */
    fun getVisibleItems(): ArrayList<Any> {
        return when (kind) {
            23 -> {
                val items = (target as ListLayoutResult).visibleItems as Iterable<*>
                val list = ArrayList<Any>(if (items is Collection<*>) items.size else 10)
                for (item in items) {
                    list.add(ListItemAdapter(item as ListItemInfo))
                }
                list
            }
            else -> {
                val grid = target as GridLayoutResult
                val items = grid.visibleItems as Iterable<*>
                val list = ArrayList<Any>(if (items is Collection<*>) items.size else 10)
                for (item in items) {
                    // The grid's orientation is read again for each item and passed to every item
                    // adapter.
                    val orientation = grid.orientation
                    list.add(GridItemAdapter(item as GridItemInfo, orientation))
                }
                list
            }
        }
    }

    /**
     * Builds the memory-cache key for a load, or returns null when no registered keyer matches the
     * data's type.
     */
    fun newCacheKey(
        request: ImageLoadRequest,
        data: Any,
        options: LoadOptions,
        listener: LoadListener?,
    ): MemoryKey? {
        val keyers = (target as ImageLoaderImpl).components.keyers
        var cacheKey: String? = null
        // The first keyer registered for the data's type that yields a key wins.
        for (index in 0 until keyers.size) {
            val entry = keyers[index] as TypedEntry
            val keyer = entry.handler as DataKeyer
            if ((entry.type as Class<*>).isAssignableFrom(data.javaClass)) {
                // Keyer kind 0 keys files by path and modification time, for example "/a.png"
                // changed at 1000 becomes "/a.png:1000", so an edited file gets a new key.
                cacheKey = when (keyer.kind) {
                    0 -> {
                        val file = data as File
                        file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        // Resource URIs add the uiMode bits under 0x30, the night-mode mask; a
                        // uiMode of 0x21 gives 0x20, so the key ends in "-32" and day and night
                        // variants cache apart.
                        if (uri.scheme == "android.resource") {
                            val configuration = options.context.resources.configuration
                            BitmapDefaults.DEFAULT_CONFIG
                            "$uri-${configuration.uiMode and 0x30}"
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (cacheKey != null) {
                    break
                }
            }
        }
        if (cacheKey == null) {
            return null
        }
        val parameters = request.parameters.entryMap as Map<*, *>
        val extras: Map<String, String>
        // Only a request with no parameters gets past this step; any entry takes the path that
        // returns null.
        if (parameters.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!
                Failures.unsupported()
                return null
            }
        }
        // With no extras, the shared empty map is used rather than a new copy.
        if (extras.isEmpty()) {
            return MemoryKey(cacheKey, emptyMap<String, String>())
        }
        return MemoryKey(cacheKey, LinkedHashMap(extras))
    }

    override fun onValue(value: Any?) {
        (target as ValueConsumer).accept(value)
    }

    fun dispatchPending() {
        (target as HostFragment).childManager.dispatchPending()
    }

    /**
     * Retained tasks stay registered; others are removed while the registry's task list is locked,
     * so concurrent registration cannot interleave.
     */
    fun release(task: TrackedTask) {
        if (!task.retained) {
            val registry = target as TaskRegistry
            synchronized(registry.tasks) {
                registry.tasks.remove(task)
            }
        }
    }

    /**
     * Turns a batch of raw pointer samples into pointer changes, pairing each sample with that
     * pointer's state from the previous batch.
     */
    fun produce(batch: PointerEventBatch, mapper: PositionMapper): InputSource {
        // The target map persists across calls and is keyed by pointer id, holding the last
        // uptime, screen position and down state.
        val previous = target as LongKeyMap
        val samples = batch.samples as ArrayList<*>
        val changes = LongKeyMap(samples.size)
        for (index in 0 until samples.size) {
            val sample = samples[index] as PointerSample
            val id = sample.id
            val history = previous.get(id) as PointerHistory?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no history, such as the first sample of a new touch, reports itself
            // as its own previous state but as previously up, so the change reads as a fresh
            // press.
            if (history == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = history.uptime
                previousDown = history.down
                // The stored position is in screen space and is mapped into local space through
                // the mapper here, so movement of the local frame between batches is taken into
                // account.
                previousPosition = mapper.screenToLocal(history.positionOnScreen)
            }
            val changeId = sample.id
            changes.put(
                changeId,
                PointerChange(
                    changeId,
                    sample.uptime,
                    sample.position,
                    sample.down,
                    sample.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    sample.type,
                    sample.historical,
                    sample.scrollDelta,
                    sample.originalPosition,
                    sample.activeHover,
                    sample.buttons,
                ),
            )
            val down = sample.down
            // Only pointers that are still down are remembered for the next batch.
            if (down) {
                // For example, pointer 3 down in one batch is stored; when its next sample is up,
                // that change gets previousDown true and the stored uptime, and then the entry is
                // removed.
                previous.put(id, PointerHistory(sample.uptime, sample.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        return InputSource(changes, batch)
    }

    fun setModifiers(
        modifiers: String?,
        value: String?,
    ) {
        // Writes through the lazily created MMKV instance; any failure is silently dropped.
        runCatching { ((target as LazyHolder<*>).value as MMKV).encode(modifiers, value) }
    }

    fun finishCreation() {
        // Sets the state to CREATED unconditionally and throws only when the state it replaced was
        // CREATING.
        if ((target as AtomicState).getAndSet(CreationState.CREATED) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    override fun getHeight(): Int {
        return (target as InputSource).getHeight()
    }

    override fun apply(input: Any?): PendingResult {
        // Runs the synchronous function at once and wraps its result in an already completed
        // result.
        return FutureResults.immediate((target as SyncFunction).apply(input))
    }

    override fun getWidth(): Int {
        return (target as InputSource).getWidth()
    }

    override fun onNext(value: Any?) {
    }

    override fun close() {
        (target as InputSource).close()
    }

    /**
     * Tries connection plans one after another until one succeeds, the call is canceled, or the
     * planner runs out of routes.
     */
    override fun find(): PooledConnection? {
        val planner = target as ConnectPlanner
        var ioe: IOException? = null
        while (!planner.call.canceled) {
            try {
                val plan = planner.plan()
                // A plan that is not ready connects TCP first and continues to TLS only when the
                // TCP step gave neither a follow-up plan nor an error.
                if (!plan.isReady()) {
                    var result = plan.connectTcp()
                    if (result.nextPlan == null && result.throwable == null) {
                        result = plan.connectTlsEtc()
                    }
                    val nextPlan = result.nextPlan
                    val throwable = result.throwable
                    if (throwable != null) {
                        throw throwable
                    }
                    if (nextPlan != null) {
                        // A follow-up plan goes to the front of the deferred queue so the planner
                        // tries it on the next pass of the loop.
                        planner.deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.handleSuccess()
            } catch (ioexception: IOException) {
                // The first IOException is kept and later ones are added to it as suppressed, so
                // the exception finally thrown carries every failed attempt.
                val first = ioe
                if (first == null) {
                    ioe = ioexception
                } else {
                    first.addSuppressed(ioexception)
                }
                // Retrying continues only while the planner reports another route; otherwise the
                // collected failure is thrown.
                if (!planner.hasNext(null)) {
                    throw ioe ?: ioexception
                }
            }
        }
        // Reached only once the call is canceled.
        IoFailures.raise("Canceled")
        return null
    }

    /**
     * Resolves through the wrapped network first and falls back to the system-wide resolver when
     * that call fails for any reason.
     */
    override fun lookup(host: String): List<InetAddress> {
        val network = target as Network
        val lookup = runCatching { network.getAllByName(host).toList() }.getOrElse {
            try {
                InetAddress.getAllByName(host).toList()
            } catch (cause: NullPointerException) {
                // A NullPointerException from the platform resolver is reported as
                // UnknownHostException, with the original kept as its cause.
                throw UnknownHostException("Broken system behaviour for dns lookup of $host").apply {
                    initCause(cause)
                }
            }
        }
        return lookup
    }

    /**
     * Pairs each incoming result with the oldest outstanding launch, taken first in, first out,
     * and delivers it to the fragment recorded under that launch's `who`.
     */
    override fun onResult(result: Any?) {
        val data = result as ResultData?
        val controller = target as FragmentController
        val launch = controller.launchedRequests.pollFirst() as PendingLaunch?
        if (launch != null) {
            val who = launch.who
            val requestCode = launch.requestCode
            val fragment = controller.fragmentStore.findByWho(who)
            // When the fragment is no longer in the store, the result is dropped, but the launch
            // has still been taken off the queue.
            if (fragment != null) {
                fragment.onActivityResult(requestCode, data!!.resultCode, data.data)
            }
        }
    }

    /**
     * Wraps the frame from the wrapped source together with its size and tag bundle; an empty
     * result stays null.
     */
    override fun acquireLatestImage(): FrameImage? {
        return wrapImage((target as InputSource).acquireLatestImage())
    }

    override fun getSurface(): Surface? {
        return (target as InputSource).getSurface()
    }

    /**
     * Kind 21 asks the remote service to start a named worker, and every other kind enqueues a
     * work continuation; both send their request as marshalled parcel bytes.
     */
    @Throws(RemoteException::class)
    override fun execute(
        iface: IInterface,
        callback: RemoteCallback,
    ) {
        if (kind == 21) {
            val service = iface as RemoteWorkerService
            val delegatingWorker = target as RemoteListenableDelegatingWorker
            val s = delegatingWorker.b.b.a(
                "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME",
            )
            // Without the worker class name argument, no request is sent and an illegal-argument
            // failure is raised instead.
            if (s != null) {
                val bytes = ParcelBytes.marshall(RemoteWorkRequestParcel(s, delegatingWorker.f))
                service.startWork(callback, bytes)
            } else {
                Checks.illegalArgument("Need to specify a class name for the RemoteListenableWorker to delegate to.")
            }
        } else {
            val service = iface as RemoteWorkManagerService
            val spec = target as WorkContinuationSpec
            val holder = WorkRequestParcelHolder()
            holder.request = WorkRequestParcel(spec)
            service.enqueue(callback, ParcelBytes.marshall(holder))
        }
    }

    override fun getImageFormat(): Int {
        return (target as InputSource).getImageFormat()
    }

    override fun routePlanner(): ConnectPlanner {
        return target as ConnectPlanner
    }

    /**
     * A failure closes the wrapped handle so it does not stay open after the operation fails.
     */
    override fun onFailure(t: Throwable) {
        (target as CloseableHandle).close()
    }

    /**
     * The caller's listener is wrapped so that the source's callbacks go through this adapter
     * instead of reaching the listener directly.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        (target as InputSource).setOnImageAvailableListener(ForwardingListener(6, this, listener), executor)
    }

    override fun clearOnImageAvailableListener() {
        (target as InputSource).clearOnImageAvailableListener()
    }

    /**
     * Translates a profile-install result code into its name for logging; codes missing from the
     * table, such as 9, map to an empty string.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val s = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged as errors, with `data` treated as the cause; every
        // code, logged or not, is set as the receiver's result code.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun getMaxImages(): Int {
        return (target as InputSource).getMaxImages()
    }

    /**
     * Errors are only logged, so the stream's failure reaches no other handler.
     */
    override fun onError(throwable: Throwable) {
        Logs.error("ObserverToConsumerAdapter", "Unexpected error in Observable", throwable)
    }

    override fun acquireNextImage(): FrameImage? {
        return wrapImage((target as InputSource).acquireNextImage())
    }

    suspend fun beginCreation() {
        throw NullPointerException()
    }

    /**
     * Completes the edit and reads the new snapshot while holding the cache lock, so no other
     * thread can change or evict the entry between commit and read.
     */
    fun commitAndGet(): SnapshotHandle? {
        val editor = target as CacheEditor
        val cache = editor.cache as JournalCache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as CacheEntry).key)
        }
        if (snapshot != null) {
            return SnapshotHandle(snapshot)
        }
        return null
    }

    fun write(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    fun write(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    /** Writes a packed unit as a type byte (0, 1 or 2), followed by its value unless the type is 0. */
    fun slice(l: Long) {
        // Maps the packed unit type to a type byte: unspecified gives 0, and the two recognised
        // type constants give 1 and 2.
        val type = PackedUnits.typeOf(l)
        val unspecified = UnitTypes.equal(type, 0L)
        var divider = 0
        if (!unspecified) {
            if (UnitTypes.equal(type, 4294967296L)) {
                divider = 1
            } else if (UnitTypes.equal(type, 8589934592L)) {
                divider = 2
            }
        }
        write(divider.toByte())
        // The value is written only for a specified type, so a reader must read the type byte
        // first to know whether a float follows.
        if (!UnitTypes.equal(PackedUnits.typeOf(l), 0L)) {
            write(PackedUnits.valueOf(l))
        }
    }

    /**
     * Returns a memory-cached bitmap for the key only when reads are enabled and the cached bitmap
     * suits the requested size, scale and hardware policy; otherwise it returns null.
     */
    fun getCachedValue(
        request: ImageLoadRequest,
        key: MemoryKey,
        size: TargetSize,
        scale: ScaleMode,
    ): MemoryValue? {
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (target as ImageLoaderImpl).memoryCache.value as ImageMemoryCache?
            var value: MemoryValue? = null
            if (memoryCache != null) {
                // The strong cache is checked first, and the weak cache only on a miss there.
                value = memoryCache.strongCache.get(key)
                if (value == null) {
                    val weakCache = memoryCache.weakCache
                    value = synchronized(weakCache) {
                        val entries = (weakCache.entriesByKey as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        var found: MemoryValue? = null
                        if (entries != null) {
                            for (index in 0 until entries.size) {
                                val entry = entries[index] as WeakEntry
                                // Entries whose bitmap has been collected are skipped, and the
                                // first live one is used.
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                found = if (bitmap != null) MemoryValue(bitmap, entry.extras) else null
                                if (found != null) {
                                    break
                                }
                            }
                            // The counter is compared before it is incremented, and it only moves
                            // on a lookup that finds entries for the key; at 10 or more, cleanUp
                            // runs.
                            if (weakCache.operationCount++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                        found
                    }
                }
            }
            if (value != null) {
                val bitmap = value.bitmap
                val config = bitmap.config
                val valid: Boolean
                // A null config counts as ARGB_8888; a hardware bitmap is rejected unless the
                // request allows hardware bitmaps.
                if (!BitmapConfigs.isHardware(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                    val isSampled = (value.extras["coil#is_sampled"] as? Boolean) ?: false
                    // An ORIGINAL size request accepts only bitmaps that were not downsampled.
                    valid = if (size == TargetSize.ORIGINAL) {
                        !isSampled
                    } else {
                        val transformationSize = key.extras["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            transformationSize == size.toString()
                        } else {
                            run check@{
                                val width = bitmap.width
                                val height = bitmap.height
                                val widthDimension = size.width
                                // A dimension that is not in pixels counts as Int.MAX_VALUE, so it
                                // never limits the match.
                                val targetWidth =
                                    if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                                val heightDimension = size.height
                                val targetHeight =
                                    if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                                val multiplier = ScaleMath.multiplier(width, height, targetWidth, targetHeight, scale)
                                val allowInexact = RequestFlags.allowsInexactSize(request)
                                // With inexact sizes allowed, the multiplier is capped at 1 and a
                                // match on either side within one pixel is enough; for example, a
                                // 200x100 bitmap with multiplier 0.5 against a target width of 100
                                // gives 200 * 0.5 = 100 and is accepted.
                                if (allowInexact) {
                                    val factor = if (multiplier > 1.0) 1.0 else multiplier
                                    if (Math.abs(targetWidth - width * factor) <= 1.0 ||
                                        Math.abs(targetHeight - factor * height) <= 1.0
                                    ) {
                                        return@check true
                                    }
                                } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE ||
                                        Math.abs(targetWidth - width) <= 1) &&
                                    (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE ||
                                        Math.abs(targetHeight - height) <= 1)
                                ) {
                                    return@check true
                                }
                                (multiplier == 1.0 || allowInexact) && (!(multiplier > 1.0) || !isSampled)
                            }
                        }
                    }
                } else {
                    valid = false
                }
                if (valid) {
                    return value
                }
            }
        }
        return null
    }

    fun getOrientation(): LayoutOrientation {
        return when (kind) {
            23 -> (target as ListLayoutResult).orientation
            else -> (target as GridLayoutResult).orientation
        }
    }

    fun isReverseLayout(): Boolean {
        when (kind) {
            23 -> target as ListLayoutResult
            else -> target as GridLayoutResult
        }
        return false
    }

    fun resolve(request: LayoutRequest): LayoutOutcome {
        return when (kind) {
            23 -> LayoutScopes.resolve(this, request)
            else -> LayoutScopes.resolve(this, request)
        }
    }

    companion object {
        /**
         * Builds a memory-cache success result that reads the disk cache key and the sampled flag
         * from the cached extras; the placeholder flag is true only when a chain is given and
         * reports a cached placeholder.
         */
        @JvmStatic
        fun newResult(
            chain: RequestChain?,
            request: ImageLoadRequest,
            key: MemoryKey,
            value: MemoryValue,
        ): LoadSuccess {
            val bitmap = value.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            BitmapDefaults.DEFAULT_CONFIG
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return LoadSuccess(
                drawable,
                request,
                ResultSource.MEMORY_CACHE,
                key,
                diskCacheKey,
                isSampled,
                isPlaceholderCached,
            )
        }

        /**
         * Pairs a frame with its size and a frame info built from its tag bundle; a null frame
         * gives null.
         */
        @JvmStatic
        fun wrapImage(image: FrameImage?): SizedImage? {
            if (image == null) {
                return null
            }
            val defaults = FrameDefaults.DEFAULT
            return SizedImage(
                image,
                Size(image.getWidth(), image.getHeight()),
                ImageInfoHolder(FrameInfo(image.getImageInfo().getTagBundle(), null, defaults)),
            )
        }

        /**
         * Supplies the default target for the single-argument constructor; kinds without a case
         * here get null.
         */
        private fun start(number: Int): Any? {
            when (number) {
                1 -> return PrefetchScheduler.DEFAULT

                4 -> return null

                9 -> return EntryVector(0, arrayOfNulls<VectorEntry>(16))

                // A store that is not disposed enters composition exactly once here; one that is
                // already entered is reported as a runtime failure before entering.
                11 -> {
                    val store = ValuesStore()
                    if (!store.disposed) {
                        if (store.entered) {
                            RuntimeChecks.fail(
                                "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?",
                            )
                        }
                        store.enterComposition()
                        store.entered = true
                    }
                    return store
                }

                // The MMKV instance is created lazily by the factory, on the first `getData` or
                // `setModifiers` call.
                13 -> {
                    val factory = MmkvFactory(0)
                    return LazyHolder(factory)
                }

                17 -> return LongKeyMap(null)

                26 -> return LinkedHashSet<Any?>()
            }
            return null
        }
    }
}
