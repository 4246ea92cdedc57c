/*
 * Runs one of fourteen coroutine bodies behind a single two-argument suspend block, chosen by
 * caseIndex when the instance is built. invoke asks create for a fresh instance that copies the
 * captured slots; depending on the case, create also stores the invoke argument in first or
 * fourth. invoke then starts that instance with the unit value. Each body reads its inputs from
 * the untyped slots first through fifth, sets label before each suspending call and returns the
 * suspension marker when the callee suspends. On re-entry a body checks label and rethrows any
 * failure carried by the result. Bodies that suspend more than once store their locals back into
 * the slots so the next resumption can restore them.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import com.quietstorm.ng.R
import com.belvetec.ang.dto.entities.WebDavConfig
import com.belvetec.ang.service.CfScanService
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Suspend block shared by several coroutine bodies: [caseIndex] selects the body that runs,
 * [label] records the suspension point to resume from.
 */
class SuspendTask2 : SuspendBlock, BinaryFunction {
    /**
     * The suspension point the running body last reached; 0 means the body has not started. A
     * value the body does not expect makes it report an illegal resume and return null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Picks both the copying branch in create and the body in invokeSuspend. The dedicated
     * constructors fix it at 7, 11 and 12; the generic ones take it as an argument, and create
     * passes 13 for any index it does not list.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Cases 0, 6, 9, 12 and 13 receive the invoke argument here. Bodies 9, 11 and 13 also
     * overwrite it before suspending so the value survives until resumption.
     */
    @JvmField
    var first: Any? = null

    /**
     * Body 9 stores its disposable handle here across suspension, and bodies 11 and 13 store their
     * scope and value reference here.
     */
    @JvmField
    var second: Any? = null

    /**
     * Case 11 receives the invoke argument here and reads it as the collector; case 7 keeps the
     * file name here.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * The only slot that cannot change after construction; create reads it once into captured and
     * hands it to every new instance.
     */
    @JvmField
    val fifth: Any?

    @JvmField
    var third: Any? = null

    /**
     * Stores the callback in third and the file name in fourth, which does not follow the
     * parameter order; create case 7 reads the slots back in that same crossed order, so the two
     * must change together.
     */
    constructor(
        context: Context?,
        url: String?,
        fileName: String?,
        digest: String?,
        callback: Callback?,
        completion: TaskContinuation?,
    ) : super(2, completion) {
        caseIndex = 7
        first = context
        second = url
        fourth = fileName
        fifth = digest
        third = callback
    }

    /**
     * Fills all five slots; create uses it for the cases that ignore the invoke argument and copy
     * first unchanged.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        completion: TaskContinuation?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
        fifth = fifthValue
    }

    /**
     * Leaves first null so that create can put the invoke argument there right after construction
     * (cases 0, 1 and 6).
     */
    constructor(
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        completion: TaskContinuation?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        second = secondValue
        third = thirdValue
        fourth = fourthValue
        fifth = fifthValue
    }

    /**
     * Leaves first and second null; create uses it for case 9 and the final case, then sets first
     * to the invoke argument.
     */
    constructor(
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        completion: TaskContinuation?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        third = thirdValue
        fourth = fourthValue
        fifth = fifthValue
    }

    /**
     * Only the reader is captured; create later puts the invoke argument into fourth, where body
     * 11 expects its collector.
     */
    constructor(reader: ReadBlock?, completion: TaskContinuation?) : super(2, completion) {
        caseIndex = 11
        fifth = reader
    }

    /**
     * Slot layout matches what body 12 reads: gesture scope in second, handler in fourth, callback
     * in third, state in fifth.
     */
    constructor(
        gestureScope: GestureScope?,
        handler: TernaryFunction?,
        callback: Callback?,
        state: GestureState?,
        completion: TaskContinuation?,
    ) : super(2, completion) {
        caseIndex = 12
        second = gestureScope
        fourth = handler
        third = callback
        fifth = state
    }

    /**
     * Each call runs on a new instance from create, so label starts at 0 and no slot state leaks
     * between invocations. For cases 0 and 11 the body's own return value is discarded and the
     * marker is returned instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val done = UnitValue.INSTANCE
        return when (caseIndex) {
            // these bodies never complete normally
            0, 11 -> {
                (create(p1, p2 as TaskContinuation?) as SuspendTask2).invokeSuspend(done)
                suspended
            }

            else -> (create(p1, p2 as TaskContinuation?) as SuspendTask2).invokeSuspend(done)
        }
    }

    /**
     * Builds the instance that actually runs, giving it the new completion; which slots are copied
     * and where value lands depends on caseIndex.
     */
    override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation {
        val captured = fifth
        when (caseIndex) {
            0 -> {
                // Body 0 reads first as its TaskScope, so the invoke argument is stored there.
                val task = SuspendTask2(second, third, fourth, captured, completion, 0)
                task.first = value
                return task
            }

            // Drops first and value, because body 1 passes only second through fifth on to
            // WebDavBackupTask.
            1 -> return SuspendTask2(second, third, fourth, captured, completion, 1)
            // Cases 2 to 5, 8 and 10 copy every slot and ignore the invoke argument.
            2 -> return SuspendTask2(first, second, third, fourth, captured, completion, 2)
            3 -> return SuspendTask2(first, second, third, fourth, captured, completion, 3)
            4 -> return SuspendTask2(first, second, third, fourth, captured, completion, 4)
            5 -> return SuspendTask2(first, second, third, fourth, captured, completion, 5)
            6 -> {
                val task = SuspendTask2(second, third, fourth, captured, completion, 6)
                task.first = value
                return task
            }

            // Calls the download constructor with third as the callback and fourth as the file
            // name, matching where that constructor stored them.
            7 -> return SuspendTask2(
                first as Context?,
                second as String?,
                fourth as String?,
                captured as String?,
                third as Callback?,
                completion,
            )

            8 -> return SuspendTask2(first, second, third, fourth, captured, completion, 8)
            9 -> {
                val task = SuspendTask2(third, fourth, captured, completion, 9)
                task.first = value
                return task
            }

            10 -> return SuspendTask2(first, second, third, fourth, captured, completion, 10)
            // The invoke argument goes into fourth, not first, because body 11 reads its
            // ValueCollector from fourth.
            11 -> {
                val task = SuspendTask2(captured as ReadBlock?, completion)
                task.fourth = value
                return task
            }

            // Same slot placement as the gesture constructor; the invoke argument becomes the
            // TaskScope in first.
            12 -> {
                val task = SuspendTask2(
                    second as GestureScope?,
                    fourth as TernaryFunction?,
                    third as Callback?,
                    captured as GestureState?,
                    completion,
                )
                task.first = value
                return task
            }

            else -> {
                // Any index not listed above becomes 13 and runs the drag body in the final branch
                // of invokeSuspend.
                val task = SuspendTask2(third, fourth, captured, completion, 13)
                task.first = value
                return task
            }
        }
    }

    /**
     * Entered once with the unit value from invoke and again with the callee's result after each
     * suspension; label tells the body which of these it is.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Read before the label check because both the start path and the resume path must
                // clear sessionRef.current.
                val sessionRef = fourth as InputSessionRef
                val host = second as TextInputHost
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val failure: Throwable
                // Label 1 means startInputSession has resumed. A failed result rethrows; a
                // successful one still throws NothingValueException. Both are caught into failure,
                // so this body can only end by suspending or by throwing.
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    failure = try {
                        ResultChecks.throwOnFailure(result)
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    val view = host.view
                    // The controller and session wrap the host's view, and fifth supplies the
                    // source for the InputConnectionFactory.
                    val methodController = InputMethodController(view)
                    val session = InputSession(
                        host.view,
                        InputConnectionFactory(fifth as InputConnectionSource?),
                        methodController,
                    )
                    // Only when InputFlags.enabled is set does a child coroutine start in the
                    // invoke scope, running InputSessionTask with the same sessionRef and
                    // controller.
                    if (InputFlags.enabled) {
                        CoroutineBuilders.launch(
                            scope,
                            null,
                            null,
                            InputSessionTask(sessionRef, methodController, null, 3),
                            3,
                        )
                    }
                    // The callback sees the session before it is published in sessionRef and
                    // before the host starts it.
                    val callback = third as Callback?
                    if (callback != null) {
                        callback.invoke(session)
                    }
                    sessionRef.current = session
                    failure = try {
                        // Set before the call so that a resumption enters the label 1 branch.
                        label = 1
                        // A synchronous throw from startInputSession is caught and takes the same
                        // cleanup path as a failed resumption.
                        host.startInputSession(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Reaching here means the session ended with a throwable, so the reference is
                // cleared before that throwable is rethrown.
                sessionRef.current = null
                throw failure
            }

            // The WebDAV backup body runs in WebDavBackupTask, which compiles apart from this class.
            1 -> return WebDavBackupTask(second, third, fourth, fifth, this).invokeSuspend(result)

            2 -> {
                val ranges = first as List<*>
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val candidates = ArrayList<Any?>()
                    val shuffled = CollectionUtils.copyToList(ranges)
                    // Shuffling decides which ranges are expanded before the 30-candidate check
                    // stops the loop, so different runs can scan different ranges.
                    Collections.shuffle(shuffled)
                    val shuffledList = shuffled as ArrayList<*>
                    val size = shuffledList.size
                    var i = 0
                    while (i < size) {
                        val item = shuffledList.get(i)
                        i++
                        val range = item as String
                        // The cap is checked before each range is expanded, so the last expansion
                        // can overshoot. For example, 28 candidates plus a range expanding to 8
                        // gives 36; takeFirst with 30 at the scan call is applied afterwards.
                        if (candidates.size >= 30) {
                            break
                        }
                        try {
                            val parts = StringUtils.split(StringUtils.trim(range).toString(), arrayOf("/"), 6)
                            if (parts.size == 2) {
                                val base = parts.get(0) as String
                                // A non-numeric prefix makes parseInt throw; the catch below
                                // swallows it and the loop moves to the next range.
                                candidates.addAll(CfScanner.expandRange(Integer.parseInt(parts.get(1) as String), base))
                            }
                        } catch (e: Exception) {
                            // malformed ranges are skipped
                        }
                    }
                    // Logs the ISP from second, the expanded candidate count and the input range
                    // count. For example: ISP=x targeted scan: 36 candidates from 12 ranges.
                    val logger = AppLogger.INSTANCE
                    val isp = second as String?
                    val candidateCount = candidates.size
                    val rangeCount = ranges.size
                    logger.log(
                        4,
                        "CloudflareScanner",
                        StringHelpers.finish(
                            StringBuilder("ISP=").append(isp).append(" targeted scan: ").append(candidateCount)
                                .append(" candidates from "),
                            rangeCount,
                            " ranges",
                        ),
                        null,
                    )
                    val scanner = CfScanner.INSTANCE
                    val service = third as CfScanService?
                    val mode = fourth as String?
                    val selected = CollectionUtils.takeFirst(candidates, 30)
                    // label is set to 1 before scan, so a suspended scan resumes in the else
                    // branch below.
                    val listener = fifth as ScanListener?
                    label = 1
                    // If scan returns without suspending, the body falls through and completes
                    // with the unit value.
                    if (scanner.scan(service, mode, selected, 4, listener, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Only a failure in the scan result matters here; its value is discarded.
                    ResultChecks.throwOnFailure(result)
                }
                return UnitValue.INSTANCE
            }

            3 -> {
                // The controller is released on all three exits: synchronous failure, failed
                // resumption and normal completion.
                val controller = first as TextLayoutController
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        ControllerCleanup.release(controller)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val holder = second as ValueHolder
                        // Builds a flow of snapshot reads from the holder in second; the collector
                        // gets the controller and slots third to fifth.
                        val flow = FlowFactory.snapshotFlow(StateReadLambda(holder, 23))
                        val collector = CollectorLambda(
                            controller,
                            third as LayoutResultHolder?,
                            fourth as SelectionState?,
                            fifth as FocusHandle?,
                            1,
                        )
                        label = 1
                        // Any throw from building or collecting the flow releases the controller
                        // first, then propagates.
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        ControllerCleanup.release(controller)
                        throw e
                    }
                }
                // Reached either when collect returns without suspending or after a successful
                // resumption.
                ControllerCleanup.release(controller)
                return UnitValue.INSTANCE
            }

            4 -> {
                val done = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // All five slots are read at once; the body suspends only at bringIntoView, so
                    // setting label on the next line this early has no effect on the rect
                    // computation.
                    val requester = first as ViewRequester
                    val textValue = second as TextValue
                    val params = (third as TextLayoutController).params
                    val layout = (fourth as TextLayoutHolder).layout
                    val offsetMapping = fifth as OffsetMapping
                    label = 1
                    // The selection start is mapped through offsetMapping before it is compared
                    // with the laid-out text length.
                    var offset = offsetMapping.toTransformed(TextRanges.start(textValue.selection))
                    val rect: Bounds
                    // An offset inside the text uses its own cursor rect. An offset at or past the
                    // end of non-empty text steps back one place: with length 5 and offset 5, the
                    // rect of offset 4 is used.
                    if (offset < layout.input.text.value.length) {
                        rect = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        offset--
                        rect = layout.cursorRect(offset)
                    } else {
                        // empty text: a one pixel wide rect of a single line's height
                        val size = TextMeasure.lineSize(
                            params.style as TextStyleSpec,
                            params.density as DensityInfo,
                            params.fontResolver as FontResolver,
                        )
                        // The height is the low 32 bits of the packed line size taken as an
                        // integer; a low half of 20 gives a rect from (0, 0) to (1, 20).
                        rect = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.bringIntoView(rect, this)
                    // Any outcome except the marker is treated as unit, so only a real suspension
                    // returns early.
                    if ((if (outcome !== suspended) done else outcome) === suspended) {
                        return suspended
                    }
                }
                return done
            }

            5 -> {
                val session = second as CallSession
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // Waits 15000 ms, 15 seconds, before the timeout below is considered.
                    if (Delays.delay(15000L, this) === suspended) {
                        return suspended
                    }
                }
                // The compare-and-set on the shared flag lets the timeout act only if the flag was
                // still false, so a party that set it first wins and nothing is closed here.
                if ((first as AtomicBoolean).compareAndSet(false, true)) {
                    // Handler and continuation are cleared before close, which uses code 1000 and
                    // the reason "unary payload timeout".
                    session.unaryHandler = null
                    session.unaryContinuation = null
                    session.close(fifth as CloseTarget?, 1000, "unary payload timeout")
                }
                return UnitValue.INSTANCE
            }

            6 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The invoke argument, stored in first, becomes the channel scope given to the
                    // producer.
                    val scope = first as ChannelScope?
                    val manager = second as ObservationManager?
                    val key = third as ObservationKey?
                    val producer = ProducerTask(fourth as ObservedScope?, fifth as ObserverBlock?, scope, null, 28)
                    label = 1
                    // The body completes when observe returns, either at once or after resumption.
                    if (ProducerOps.observe(manager, key, producer, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            7 -> {
                // The context must be non-null on the start path because of the !! on the next
                // use.
                val context = first as Context?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var outcome: Any?
                if (label != 0) {
                    // On resumption the value produced by withContext becomes this body's result.
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The download goes into an "updates" folder under the cache directory; mkdirs
                    // does not throw if the folder already exists.
                    val updatesDir = File(context!!.cacheDir, "updates")
                    updatesDir.mkdirs()
                    val downloader = UpdateDownloader.INSTANCE
                    val url = second as String?
                    val fileName = fourth as String?
                    val digest = fifth as String?
                    val callback = third as Callback?
                    val onDownloaded = ContextAction(context, 0)
                    label = 1
                    val buildLabel = BuildInfo.describe(BuildInfo.CURRENT)
                    val progress = DownloadLambda(3)
                    // Refers to the downloader's buildDownloadClient, which by its descriptor
                    // takes a boolean and an int and returns an OkHttpClient; DownloadTask
                    // receives it as its client factory.
                    val clientFactory = BoundMethodRef(
                        2,
                        downloader,
                        UpdateDownloader::class.java,
                        "buildDownloadClient",
                        "buildDownloadClient(ZI)Lokhttp3/OkHttpClient;",
                        0,
                        3,
                    )
                    // The whole download runs in DownloadTask on the IO dispatcher; what
                    // withContext returns, value or marker, is returned as is.
                    outcome = CoroutineBuilders.withContext(
                        TaskDispatchers.IO,
                        DownloadTask(
                            updatesDir,
                            fileName,
                            url,
                            digest,
                            buildLabel,
                            progress,
                            clientFactory,
                            onDownloaded,
                            callback,
                            null,
                        ),
                        this,
                    )
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            8 -> {
                // The marker doubles as the comparison value for detect's result below.
                var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The handler gets the touch scope twice, the viewer's settings, zoom state
                    // and callback, and a flag that is true only when fifth holds a bitmap.
                    val scope = first as TouchScope?
                    val handler = TransformGestureHandler(
                        scope,
                        (second as ImageViewerState).settings,
                        0,
                        scope,
                        third as ZoomState?,
                        fourth as ZoomCallback?,
                        (fifth as Bitmap?) != null,
                    )
                    label = 1
                    // Both outcomes of the comparison leave detect's return value in outcome, so
                    // the marker or the finished value is passed straight up.
                    val detected = handler.detect(scope, this)
                    if (detected !== outcome) {
                        outcome = detected
                    }
                }
                return outcome
            }

            9 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val job: TaskJob?
                val handle: DisposableLambda
                var failure: Throwable? = null
                // Start path: the runner job is taken from the invoke scope's context and then
                // claimed on the engine.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    job = Jobs.jobOf((first as TaskScope).context())
                    val engine = third as RecomposeEngine
                    // Under the engine's lock the run is refused if a close cause is set (it is
                    // rethrown), if the state compares at or below ShuttingDown, or if another
                    // runner job is registered. Only then is this job recorded.
                    synchronized(engine.stateLock) {
                        val cause = engine.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((engine.stateFlow.getValue() as EngineState).compareTo(EngineState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (engine.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        engine.runnerJob = job
                        // Work already pending at this point is raised as an error rather than
                        // run.
                        if (engine.pendingWork() != null) {
                            ComposeChecks.raise("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val callback = EngineLambda(27, third as RecomposeEngine)
                    SnapshotRegistry.advance(SnapshotRegistry.noop)
                    synchronized(SnapshotRegistry.lock) {
                        SnapshotRegistry.applyObservers = CollectionUtils.plus(SnapshotRegistry.applyObservers, callback)
                    }
                    handle = DisposableLambda(18, callback)
                    // The loop below adds info to the shared ordered set without locking. It
                    // rebuilds the set and retries the compare-and-set if another thread replaced
                    // it in between. It exits without a write when info is already present,
                    // because updated is then the same object.
                    val info = (third as RecomposeEngine).info
                    // append this engine to the shared ordered set of running engines
                    do {
                        val running = RecomposeEngine.RUNNING
                        val current = running.getValue() as OrderedSet
                        val end = EndMarker.INSTANCE
                        val links = current.links
                        val updated: OrderedSet
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val newLinks = links.put(info, LinkNode(end, end))
                            updated = OrderedSet(info, info, newLinks)
                        } else {
                            // The old last node keeps its previous link and now points on to info.
                            // With [A], adding B gives A→(end,B), B→(A,end), first A and last B.
                            val last = current.last
                            val lastNode = links.get(last) as LinkNode
                            val newLinks = links.put(last, LinkNode(lastNode.previous, info)).put(info, LinkNode(last, end))
                            updated = OrderedSet(current.first, info, newLinks)
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        val scanned = third as RecomposeEngine
                        // The compositions are taken under the lock and walked outside it. Each
                        // ObserverHolder slot with an owner is released from that owner.
                        val compositions = synchronized(scanned.stateLock) {
                            scanned.knownCompositions()
                        }
                        val count = compositions.size
                        for (index in 0 until count) {
                            for (slot in (compositions.get(index) as CompositionRecord).slotTable.slots) {
                                val holder: ObserverHolder? = if (slot is ObserverHolder) slot else null
                                if (holder != null) {
                                    val owner = holder.owner
                                    if (owner != null) {
                                        owner.releaseObserver(holder, null)
                                    }
                                }
                            }
                        }
                        // job and handle are stored in first and second because locals do not
                        // survive the suspension; the resume branch reads them back.
                        val loop = RecomposeLoopTask(fourth as RecomposeBlock?, fifth as ApplyCallback?, null, 11)
                        first = job
                        second = handle
                        label = 1
                        if (ScopeBuilders.runScoped(loop, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // The failure is held rather than thrown so that the cleanup below runs
                        // before it propagates.
                        failure = e
                    }
                } else {
                    // A resumption only restores job and handle; a failed result is recorded in
                    // failure.
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    handle = second as DisposableLambda
                    job = first as TaskJob?
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup shared by both paths: dispose the handle, release the runner slot,
                // unregister info, then rethrow any recorded failure.
                handle.dispose()
                val engine = third as RecomposeEngine
                synchronized(engine.stateLock) {
                    // The identity check leaves runnerJob alone if it no longer refers to this
                    // job.
                    if (engine.runnerJob === job) {
                        engine.runnerJob = null
                    }
                    if (engine.pendingWork() != null) {
                        ComposeChecks.raise("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RunningRecomposers.unregister((third as RecomposeEngine).info)
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }

            10 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The snapshot flow reads the source and both state cells; the collect task
                    // gets both cells again plus density and a value holder.
                    val source = first as TextFieldSource?
                    val primary = second as StateCell?
                    val secondary = third as StateCell?
                    val flow = FlowFactory.snapshotFlow(SnapshotReadLambda(source, primary, secondary, 13))
                    val collector = CollectTask(
                        second as StateCell?,
                        fourth as DensityInfo?,
                        third as StateCell?,
                        fifth as ValueHolder?,
                        null,
                    )
                    label = 1
                    // The body completes when collectLatest returns, at once or after resumption.
                    if (FlowOps.collectLatest(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            11 -> {
                // Labels here: 1 follows the first emit, 2 follows a channel receive, 3 follows an
                // emit of a changed value.
                val reader = fifth as ReadBlock?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val collector: ValueCollector
                val scope: ObservationScope
                val channel: SignalChannel
                var lastValue: Any?
                // true while waiting for a change signal, false when the value must be read again
                var awaiting: Boolean
                val resuming = label != 0
                if (resuming) {
                    if (label != 1 && label != 2 && label != 3) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lastValue = first
                    channel = third as SignalChannel
                    scope = second as ObservationScope
                    collector = fourth as ValueCollector
                    // After an emit (labels 1 and 3) the next step is to wait for a signal; after
                    // a receive (label 2) the value must be read again.
                    awaiting = label != 2
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = fourth as ValueCollector
                    // The first run creates the tracking scope and the signal channel that
                    // readObserved uses; every later step reuses them from the slots.
                    scope = ObservationScope(0)
                    scope.manager = TrackingManager()
                    channel = Channels.create(1, null, null, 6)
                    lastValue = null
                    awaiting = true
                }
                try {
                    if (resuming) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // The first value is read and emitted without comparison, so the collector
                        // always sees an initial value.
                        lastValue = scope.readObserved(channel, reader)
                        fourth = collector
                        second = scope
                        third = channel
                        first = lastValue
                        label = 1
                        if (collector.emitValue(lastValue, this) === suspended) {
                            return suspended
                        }
                    }
                    // Alternates between waiting for a change signal and re-reading. It leaves
                    // only by a suspension or by a throw, so the catch below is the only cleanup
                    // path.
                    while (true) {
                        if (awaiting) {
                            fourth = collector
                            second = scope
                            third = channel
                            first = lastValue
                            label = 2
                            if (channel.receive(this) === suspended) {
                                return suspended
                            }
                            awaiting = false
                        } else {
                            val next = scope.readObserved(channel, reader)
                            // A signal that rereads an equal value emits nothing and goes back to
                            // waiting.
                            if (!Equality.areEqual(next, lastValue)) {
                                fourth = collector
                                second = scope
                                third = channel
                                first = next
                                label = 3
                                if (collector.emitValue(next, this) === suspended) {
                                    return suspended
                                }
                                // When resuming at label 3, lastValue is already next because
                                // first was set to it before emitting.
                                lastValue = next
                            }
                            awaiting = true
                        }
                    }
                } catch (e: Throwable) {
                    // Unsubscribes the channel, disposes the manager and clears it before
                    // rethrowing. A manager that is already null is raised as an error.
                    val manager = scope.manager as ObservationManager?
                    if (manager != null) {
                        manager.unsubscribe(channel)
                    }
                    val current = scope.manager as ObservationManager?
                    if (current == null) {
                        ManagerChecks.raise("Called dispose on a manager that has been disposed of")
                    }
                    current!!.dispose()
                    scope.manager = null
                    throw e
                }
            }

            12 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The invoke argument in first becomes the scope of the gesture task that runs
                    // for each gesture.
                    val scope = first as TaskScope?
                    val gestureScope = second as GestureScope?
                    val task = GestureTask(
                        scope,
                        fourth as TernaryFunction?,
                        third as Callback?,
                        fifth as GestureState?,
                        null,
                    )
                    label = 1
                    // The body completes when awaitEachGesture returns.
                    if (GestureLoops.awaitEachGesture(gestureScope, task, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            else -> {
                // axis maps deltas onto the scroll axis, latest holds the current merged drag
                // delta, and drag supplies the event queue and velocity trackers.
                val axis = fourth as AxisLogic
                val latest = fifth as ValueRef
                val drag = third as DragLogic
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var scope: ScrollReceiver? = null
                var received: Any? = null
                var resumedScope: ScrollReceiver? = null
                var resumedRef: ValueRef? = null
                var resumed: Boolean
                // On resumption the scope and value reference come back from first and second, and
                // the received event is applied at the top of the loop.
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    resumedRef = second as ValueRef?
                    resumedScope = first as ScrollReceiver?
                    ResultChecks.throwOnFailure(result)
                    received = result
                    resumed = true
                } else {
                    // The first step scrolls by the current delta's axis component once before any
                    // event is awaited.
                    ResultChecks.throwOnFailure(result)
                    scope = first as ScrollReceiver?
                    val delta = axis.axisComponent(axis.flipDelta((latest.value as DragDelta).delta))
                    val scrollAxis = drag.axisLogic
                    scrollAxis.dispatch(
                        scrollAxis.flipDelta(scope!!.scrollBy(scrollAxis.orient(scrollAxis.toOffset(delta)), 1)),
                    )
                    resumed = false
                }
                // Each pass either applies a received event or stops when the latest delta is
                // final; otherwise it waits for the next event.
                while (true) {
                    if (resumed) {
                        resumedRef!!.value = received
                        // Velocity samples use the packed delta: the high 32 bits are the x float
                        // bits and the low 32 bits the y float bits, so 0x3F800000_40000000 gives
                        // x 1.0 and y 2.0.
                        val sample = latest.value as DragDelta
                        val tracker = drag.tracker
                        val uptime = sample.uptime
                        val packed = sample.delta
                        (tracker.xTracker as AxisVelocityTracker).addSample(Float.fromBits((packed shr 32).toInt()), uptime)
                        (tracker.yTracker as AxisVelocityTracker).addSample(Float.fromBits((packed and 0xffffffffL).toInt()), uptime)
                        // fold in any further deltas that are already queued
                        val pending = DragLogic.pollPending(drag.events)
                        // pollPending is called once per pass, so at most one queued event is
                        // merged into latest before the scroll.
                        if (pending != null) {
                            val pendingTracker = drag.tracker
                            val pendingUptime = pending.uptime
                            val pendingPacked = pending.delta
                            (pendingTracker.xTracker as AxisVelocityTracker).addSample(
                                Float.fromBits((pendingPacked shr 32).toInt()),
                                pendingUptime,
                            )
                            (pendingTracker.yTracker as AxisVelocityTracker).addSample(
                                Float.fromBits((pendingPacked and 0xffffffffL).toInt()),
                                pendingUptime,
                            )
                            // The merged delta replaces latest, so the scroll below covers both
                            // the received and the queued movement.
                            latest.value = (latest.value as DragDelta).plus(pending)
                        }
                        val nextDelta = axis.axisComponent(axis.flipDelta((latest.value as DragDelta).delta))
                        val nextAxis = drag.axisLogic
                        nextAxis.dispatch(
                            nextAxis.flipDelta(resumedScope!!.scrollBy(nextAxis.orient(nextAxis.toOffset(nextDelta)), 1)),
                        )
                        scope = resumedScope
                        resumed = false
                        continue
                    }
                    // A final delta ends the drag body with the unit value.
                    if ((latest.value as DragDelta).isFinal) {
                        return UnitValue.INSTANCE
                    }
                    val events = drag.events
                    // The scope and reference are stored before suspending because the resumed
                    // pass reads them from first and second.
                    first = scope
                    second = latest
                    label = 1
                    // A receive that completes without suspending is handled at once by the
                    // resumed branch on the next pass.
                    received = ScopeBuilders.runScoped(ReceiveTask(events, null, 13), this)
                    if (received === suspended) {
                        return suspended
                    }
                    resumedScope = scope
                    resumedRef = latest
                    resumed = true
                }
            }
        }
    }
}
