/*
 * Grab bag of static helpers used across the app. It covers 1-based int enum codes (0 throws),
 * status and state names, QR error-correction letters and mask-condition checks, hash combining,
 * string building, and release of closeable resources. It also holds thin wrappers that forward to
 * composer and flow factory helpers. No method keeps state between calls; the only fields are the
 * two constant int arrays.
 */
package app.core;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.os.Trace;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.core.ei;
import app.core.el;
import app.core.lf;
import app.core.p32;
import app.core.pm;
import app.core.v8;
import app.core.xq1;

public abstract class ObjectUtils implements Marker {

    /**
     * Source array for copyOfDigits, so at most ten entries can be copied.
     */
    public static final int[] ascendingDigits = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    public static final int[] permutation4 = {2, 1, 4, 3};

    public static void initLazy() {
        Object obj = LazyHolder.INSTANCE;
    }

    public static void noop() {
    }

    /**
     * Maps a 1-based code to a 0-based index, so 3 gives 2; 0 raises a NullPointerException
     * through throw null.
     */
    public static int toZeroBased(int i) {
        switch (i) {
            case 0:
                throw null;
            default:
                return i - 1;
        }
    }

    public static String describeStatus(int i) {
        switch (i) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }

    public static String describeState(int i) {
        switch (i) {
            case 1:
                return "PENDING_OPEN";
            case 2:
                return "OPENING";
            case 3:
                return "OPEN";
            case 4:
                return "CLOSING";
            case 5:
                return "CLOSED";
            default:
                return "null";
        }
    }

    /**
     * Maps L, M, Q and H to 1 through 4. An unknown letter hands a message to pm.f and a null name
     * goes to checkNotNull; both return 0 if those calls return.
     */
    public static int parseErrorCorrectionLevel(String str) {
        if (str != null) {
            if (str.equals("L")) {
                return 1;
            }
            if (str.equals("M")) {
                return 2;
            }
            if (str.equals("Q")) {
                return 3;
            }
            if (str.equals("H")) {
                return 4;
            }
            pm.f("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(str));
            return 0;
        }
        Checks.checkNotNull("Name is null");
        return 0;
    }

    /**
     * Returns the first i values of ascendingDigits, so 3 gives {1, 2, 3}. A value above 10 or
     * below 0 makes the array allocation or arraycopy throw.
     */
    public static int[] copyOfDigits(int i) {
        int[] iArr = new int[i];
        System.arraycopy(ascendingDigits, 0, iArr, 0, i);
        return iArr;
    }

    /**
     * Checks the mask condition selected by i (1 to 7) at coordinates i2, i3, and any other i uses
     * the last formula. For example, case 7 with i2 = 2 and i3 = 2 gives 4 % 6 = 4, which is not
     * below 3, so it returns false.
     */
    public static boolean evaluateMaskPattern(int i, int i2, int i3) {
        boolean z = false;
        switch (i) {
            case 1:
                if (((i2 + i3) & 1) == 0) {
                    z = true;
                }
                return z;
            case 2:
                if ((i2 & 1) == 0) {
                    z = true;
                }
                return z;
            case 3:
                if (i3 % 3 == 0) {
                    z = true;
                }
                return z;
            case 4:
                if ((i2 + i3) % 3 == 0) {
                    z = true;
                }
                return z;
            case 5:
                if (((i3 / 3) + (i2 / 2) & 1) == 0) {
                    z = true;
                }
                return z;
            case 6:
                if ((i2 * i3) % 6 == 0) {
                    z = true;
                }
                return z;
            case 7:
                if ((i2 * i3) % 6 < 3) {
                    z = true;
                }
                return z;
            default:
                if (((((i2 * i3) % 3) + (i2 + i3)) & 1) == 0) {
                    z = true;
                }
                return z;
        }
    }

    /**
     * Only the first argument is guarded against 0; a 0 second argument simply compares unequal.
     */
    public static boolean equalsEnum(int i, int i2) {
        switch (i) {
            case 0:
                throw null;
            default:
                return i == i2;
        }
    }

    /**
     * Fixed mapping 1→1, 2→0, 3→3, 4→2; any other input throws a NullPointerException.
     */
    public static int toBitCode(int i) {
        switch (i) {
            case 1:
                return 1;
            case 2:
                return 0;
            case 3:
                return 3;
            case 4:
                return 2;
            default:
                throw null;
        }
    }

    public static int combineHashLong(int i, int i2, long value) {
        // Folds a long into a running hash as (hash + i) * i2; with i2 = 31 this is one step of
        // the usual 31-multiplier chain.
        return (Long.hashCode(value) + i) * i2;
    }

    public static int combineHashList(int i, int i2, List list) {
        return (list.hashCode() + i) * i2;
    }

    /**
     * Closes the current Trace section before reading the clock, so it must follow a
     * Trace.beginSection on the same thread. j must come from elapsedRealtimeNanos.
     */
    public static long elapsedNanosSince(long j) {
        Trace.endSection();
        return SystemClock.elapsedRealtimeNanos() - j;
    }

    /**
     * Calling getClass on the next element throws if the iterator is empty or the element is null.
     * Otherwise the new exception is returned, not thrown.
     */
    public static ClassCastException classCastFor(Iterator it) {
        it.next().getClass();
        return  new ClassCastException();
    }

    public static String concat2(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Appends to the caller's builder and returns its entire content, including any earlier text,
     * not just the appended part.
     */
    public static String appendIntAndString(StringBuilder sb, int n, String s) {
        sb.append(n);
        sb.append(s);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Returns a mutable HashMap, so more entries can still be added.
     */
    public static HashMap singletonMap(Class clazz, Codec codec) {
        HashMap hashMap = new HashMap();
        hashMap.put(clazz, codec);
        return hashMap;
    }

    /**
     * Copies before wrapping, so later changes to the argument do not show through the returned
     * view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static UnexpectedStateException createChecked(String msg) {
        p32.c(msg);
        return new UnexpectedStateException();
    }

    public static FlowState toStateFlow(SourceFlow sourceFlow, Transform transform, int i) {
        return StateFlowFactory.create(new ItemCache(sourceFlow, transform, i, 3));
    }

    public static FlowState toStateFlowOf(ValueSource valueSource, int i) {
        return StateFlowFactory.create(new ViewContext(i, valueSource));
    }

    public static void noopUnit() {
    }

    public static void layoutWithModifier(float f, int i, xq1 composer, xq1 composer2, ModifierCompanion modifierCompanion) {
        composer.b0(i);
        ComposeFactory.apply(composer2, ModifierUtils.withFloat(modifierCompanion, f));
    }

    public static void layoutWithAlignment(int i, xq1 composer, lf alignment, xq1 composer2, v8 measurePolicy) {
        LayoutHelper.startAlignment(i, alignment, composer);
        LayoutHelper.applyPolicy(composer2, measurePolicy);
    }

    /**
     * Any Throwable raised while closing is rethrown unchanged through sneakyThrow, checked
     * exceptions included. Types not listed end in Checks.unreachable.
     */
    public static void closeQuietly(Object obj) {
        try {
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else {
                if (obj instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) obj;
                    // The common pool is never shut down, since other code shares it.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean terminated = executorService.isTerminated();
                        if (!terminated) {
                            executorService.shutdown();
                            boolean interrupted = false;
                            // Wait for termination; on the first interrupt force a shutdown and restore the flag afterwards
                            while (!terminated) {
                                try {
                                    // Waits in one-day steps until the executor finishes; only the
                                    // first interrupt triggers shutdownNow.
                                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (obj instanceof TypedArray) {
                    ((TypedArray) obj).recycle();
                } else if (obj instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) obj).release();
                } else if (obj instanceof MediaDrm) {
                    ((MediaDrm) obj).release();
                } else {
                    Checks.unreachable();
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void sendMessage(String text, ei deferred) {
        deferred.p0(new TextMessage(text));
    }

    public static void resetTimeline(el graphicsContext, long j) {
        graphicsContext.B().k();
        graphicsContext.S(j);
    }

    public static void setVisibleWithModifier(xq1 composer, boolean z, ModifierCompanion modifierCompanion, float f, xq1 composer2) {
        composer.p(z);
        ComposeFactory.apply(composer2, ModifierUtils.withFloat(modifierCompanion, f));
    }

    /**
     * Because the generic cast is erased, a checked exception escapes without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(e) for flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
