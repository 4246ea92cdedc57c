/*
 * Collects log lines in a bounded in-memory buffer and publishes each new snapshot through
 * `logFlow`. `log` redacts the tag and message, drops messages that end up empty, and stamps each
 * entry with a wall-clock time and a sequential id. Under `lock` it evicts the oldest entry once
 * 350 are held, appends the new one and builds the list that becomes the next state value.
 * `redact` runs every pattern below in a fixed order, each on the previous result.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class ConnectLogger {
    public static final RedactPattern authHeaderPattern;
    public static final RedactPattern licenseKeyPattern = new RedactPattern("\\bNP-[A-Z0-9]{2,8}(?:-[A-Z0-9]{2,8})+\\b", 0);
    /**
     * Read and incremented only inside the `lock` block, so ids rise in the same order entries
     * enter the buffer.
     */
    public static long nextLogId = 1L;
    public static final RedactPattern proxyUriPattern;
    public static final RedactPattern queryParamPattern;
    public static final RedactPattern tokenPattern;
    public static final RedactPattern uuidPattern;
    public static final RedactPattern subscriptionPathPattern;
    public static final MutableStateHolder logState;
    public static final StateFlow logFlow;
    public static final LogDeque logBuffer;
    /**
     * Guards `logBuffer` and `nextLogId` together.
     */
    public static final Object lock = new Object();

    static {
        // The state starts as an empty list, so collectors get a value before the first log call.
        MutableStateHolder mutableStateFlow = StateFactory.create(CollectionsKt.emptyList());
        logState = mutableStateFlow;
        logFlow = FlowKt.asStateFlow(mutableStateFlow);
        LogDeque ringBuffer = new LogDeque(0);
        logBuffer = ringBuffer;

        tokenPattern = new RedactPattern("\\bnps_[A-Za-z0-9._~=-]{6,}\\b");
        proxyUriPattern = new RedactPattern("(?i)\\b(vless|vmess|trojan|ss|ssr|socks|socks5|http|wireguard|wg|hysteria2|hy2|tuic)://\\S+");
        authHeaderPattern = new RedactPattern("(?i)\\b(authorization|x-license-key|x-session-token|bearer)\\s*[:=]?\\s*(?:bearer\\s+)?[A-Za-z0-9._~+/=-]{4,}");
        // Group 1 holds the `?` or `&` separator and the parameter name; the value runs up to the
        // next `&` or whitespace.
        queryParamPattern = new RedactPattern("([?&](?:token|key|secret|auth|session|sig|signature)=)[^&\\s]+", 0);
        uuidPattern = new RedactPattern("\\b[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}\\b");
        // Group 1 holds the path prefix; the segment after it is the part that gets masked.
        subscriptionPathPattern = new RedactPattern("(/by-sub/|/api/v1/license/sub\\S*/)[A-Za-z0-9._~=-]+", 0);
    }

    public static void info(String msg) {
        log(LogLevel.INFO, "SmartConnectCoordinator", msg);
    }

    public static void log(LogLevel level, String tag, String msg) {
        // The tag is redacted too; a blank result falls back to the fixed default and is then cut
        // to 32 characters.
        String safeTag = redact(tag);
        String tagLimit32 = safeTag;
        if (StringUtils.isBlank(safeTag)) {
            tagLimit32 = "NovaPulse";
        }
        String finalTag = StringUtils.truncate(32, tagLimit32);

        String cleanMsg = StringUtils.trim(redact(msg)).toString();
        // A message that is blank or fully masked away is dropped with no entry and no state
        // update, e.g. "   " becomes "" and returns here.
        if (cleanMsg.length() == 0) {
            return;
        }

        long now = System.currentTimeMillis();
        // A new formatter per call, because SimpleDateFormat is not thread-safe and `log` can run
        // on any thread.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String timeStr = sdf.format(new Date(now));

        List newList;
        synchronized (lock) {
            // Keeps the buffer at 350 entries at most: the 351st call evicts id 1 before
            // appending.
            if (logBuffer.count >= 350) {
                logBuffer.removeFirst();
            }
            LogEntry entry = new LogEntry(
                    nextLogId++, now, Objects.requireNonNull(timeStr), level, finalTag, cleanMsg);
            logBuffer.addLast(entry);
            newList = ListUtils.toList(logBuffer);
        }

        MutableStateHolder stateFlow = logState;
        stateFlow.getClass();
        // Published after the lock is released, so state-flow work stays out of the critical
        // section.
        stateFlow.updateState(null, newList);
    }

    public static String redact(String input) {
        // A null input throws NullPointerException here; blank input yields "".
        input.getClass();
        if (StringUtils.isBlank(input)) {
            return "";
        }

        String masked = input;

        RedactReplacer replacer1 = new RedactReplacer(9);
        masked = proxyUriPattern.replaceEach(masked, replacer1);
        masked = licenseKeyPattern.replaceAll(masked, "[LICENSE_REDACTED]");
        masked = tokenPattern.replaceAll(masked, "[TOKEN_REDACTED]");

        RedactReplacer replacer2 = new RedactReplacer(10);
        masked = authHeaderPattern.replaceEach(masked, replacer2);

        RedactReplacer replacer3 = new RedactReplacer(11);
        masked = queryParamPattern.replaceEach(masked, replacer3);

        RedactReplacer replacer4 = new RedactReplacer(12);
        masked = subscriptionPathPattern.replaceEach(masked, replacer4);

        return uuidPattern.replaceAll(masked, "[UUID_REDACTED]");
    }
}
