package app.core;

import android.app.RemoteAction;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.work.Worker;

import java.util.Enumeration;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import kotlin.Unit;

/**
 * Behaviour is chosen by kind, and input is cast to a different type in each branch. A mismatched
 * kind and input pair fails with ClassCastException when invoke runs, not when the object is
 * built.
 */
public final class TaskDispatcher implements ValueFunction {
    public final int kind;
    public final Object input;

    @Override
    public final Object invoke() {
        Unit unit = UnitResult.INSTANCE;
        Object obj = this.input;
        switch (this.kind) {
            case 0:
                ActionHelper.handle((RemoteAction) obj);
                return unit;
            case 1:
                // Only an open session is wrapped. A closed one yields the empty state.
                CameraSession cameraSession = (CameraSession) ((CameraUseCase) obj);
                return cameraSession.isOpen ? FlowBuilders.wrap(cameraSession) : EmptyState.INSTANCE;
            case 2:
                MagnifierNode magnifierNode = (MagnifierNode) obj;
                // The offset is computed only when the node follows the cursor or the mode is
                // Touch. Otherwise the fixed packed constant is returned.
                return new AnimationValue((magnifierNode.followsCursor || ((InteractionMode) magnifierNode.magnifierSize.state.getValue()) == InteractionMode.Touch) ? ParcelWriter.calculateCenterOffset(magnifierNode.sourceLayout, magnifierNode.magnifierSize, magnifierNode.zoomConfig, ((SizeProvider) magnifierNode.animatedCenter.getValue()).offset) : 9205357640488583168L);
            case 3:
                SelectionState selectionState = ((ListState) obj).state;
                SearchQuery searchQuery = (SearchQuery) selectionState.query.getValue();
                // If either the query or the filter is unset, the result is null, so combine
                // always gets both values.
                if (searchQuery == null) {
                    return null;
                }
                SearchFilter searchFilter = (SearchFilter) selectionState.filter.getValue();
                if (searchFilter == null) {
                    return null;
                }
                return selectionState.combine(searchQuery, searchFilter);
            case 4:
                long c = ((Clock) obj).packedValue();
                return new SizeUtils(c);
            case 5:
                SessionEntry sessionEntry = (SessionEntry) obj;
                // The callback is cleared before teardown starts. TRUE is returned only after all
                // four steps finish.
                sessionEntry.callback = null;
                Layouts.release(sessionEntry);
                ActivityHelper.unbind(sessionEntry);
                DelayUtils.cancel(sessionEntry);
                return Boolean.TRUE;
            case 6:
                ThreadScheduler threadScheduler = (ThreadScheduler) obj;
                HandlerThread handlerThread = new HandlerThread("CXCP-Camera-H", -3);
                // The thread must be started before getLooper is called. The scheduled callback
                // keeps this thread, and the handler runs on its looper.
                handlerThread.start();
                threadScheduler.schedule(ThreadKind.THREAD, new CameraCallback(0, handlerThread));
                return new Handler(handlerThread.getLooper());
            case 7:
                return (Executor) ((ActionTask) obj).invoke();
            case 8:
                ToggleState toggleState = (ToggleState) obj;
                toggleState.toggle.set(!toggleState.enabled);
                return unit;
            case 9:
                Enumeration enumeration = (Enumeration) obj;
                // Yields the next entry name, or null once the enumeration is exhausted.
                return enumeration.hasMoreElements() ? ((ZipEntry) enumeration.nextElement()).getName() : null;
            case 10:
                QuirkProvider quirkProvider = (QuirkProvider) ((ComponentHolder) obj).component;
                return quirkProvider.get().find(UltraWideFlashCaptureUnderexposureQuirk.class);
            case 11:
                ((ReleasableHandle) obj).release();
                return unit;
            case 12:
                RequestDispatcher.dispatch((PendingRequest) obj);
                return unit;
            case 13:
                return ((Worker) obj).e();
            default:
                // This branch handles every kind not listed above, including out-of-range values.
                CharacteristicsSource characteristicsSource = ((CharacteristicsHolder) obj).source;
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                Object obj2 = ((CameraCharacteristicsReader) characteristicsSource).get(key);
                StreamConfigurationMap streamConfigurationMap = null;
                // A missing map is passed to Checks.fail, and null is returned only if that call
                // returns.
                if (obj2 != null) {
                    streamConfigurationMap = (StreamConfigurationMap) obj2;
                } else {
                    Checks.fail("Required value was null.");
                }
                return streamConfigurationMap;
        }
    }

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.input = obj;
    }

    /**
     * Always builds the kind 6 handler-thread task. Only the scheduler is stored.
     */
    public TaskDispatcher(CameraQuirks cameraQuirks, ThreadScheduler threadScheduler) {
        this.kind = 6;
        this.input = threadScheduler;
    }
}
