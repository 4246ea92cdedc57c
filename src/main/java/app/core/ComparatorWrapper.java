package app.core;

import com.belvetec.ang.dto.ApkAssetOption;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's comparator builders under their callers' name, chosen by kind. 9: {@code compareBy(selector)}
 * on the given key selector. 8: the given comparator {@code thenBy} "not universal", so on equal
 * keys the universal APK option comes first. 0: the given comparator {@code thenByDescending} upload,
 * so scan results of one rating put the fastest address first.
 */
public final class ComparatorWrapper implements Comparator {
    public final int kind;
    public final Object inner;

    public ComparatorWrapper(int kind, Object inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 0: {
                int previous = ((Comparator) inner).compare(first, second);
                if (previous != 0) return previous;
                return ComparisonsKt.compareValues(((TypedItem) second).upload, ((TypedItem) first).upload);
            }
            case 8: {
                int previous = ((Comparator) inner).compare(first, second);
                if (previous != 0) return previous;
                return ComparisonsKt.compareValues(!((ApkAssetOption) first).isUniversal(), !((ApkAssetOption) second).isUniversal());
            }
            case 9: {
                Function1 selector = (Function1) inner;
                return ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            }
            default:
                throw new IllegalStateException("ComparatorWrapper kind " + kind);
        }
    }
}
