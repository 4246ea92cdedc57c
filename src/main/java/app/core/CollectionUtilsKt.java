package app.core;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/** Collection helpers of the stored profiles. */
public final class CollectionUtilsKt {
    private CollectionUtilsKt() {
    }

    /** listOf(values...). */
    public static List listOfArray(Object... values) {
        return kotlin.collections.CollectionsKt.listOf(values);
    }

    /** Kotlin's count overflow: a count passed Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /**
     * The profile keys to remove: those whose subscription id (non-blank) is not a known
     * subscription, or whose subscription's server list (when it has one) does not hold them. configs is the
     * store the keys come from. Null when the subscription map is empty (nothing is known, so
     * nothing is removed).
     */
    public static List<String> removeUnused(List<Pair<String, String>> assignments, Map<String, Set<String>> subscriptions, MMKV configs) {
        if (subscriptions.isEmpty()) return null;
        List<String> removed = new ArrayList<>();
        for (Pair<String, String> assignment : assignments) {
            String key = assignment.getFirst();
            String subId = assignment.getSecond();
            if (subId == null || subId.trim().isEmpty()) continue;
            if (!subscriptions.containsKey(subId)) {
                removed.add(key);
            } else {
                Set<String> servers = subscriptions.get(subId);
                if (servers != null && !servers.contains(key)) removed.add(key);
            }
        }
        return removed;
    }
}
