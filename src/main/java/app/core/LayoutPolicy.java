package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A layout or state policy under the one name the code gives them: STRUCTURAL is Compose's
 * structural-equality state policy, VISIBLE_OVERFLOW a flow row's overflow that shows every item.
 */
public interface LayoutPolicy {
    LayoutPolicy STRUCTURAL = new Structural();
    LayoutPolicy VISIBLE_OVERFLOW = new Overflow();

    /** structuralEqualityPolicy(): values are the same when equal. */
    final class Structural implements LayoutPolicy, SnapshotMutationPolicy<Object> {
        private final SnapshotMutationPolicy<Object> policy = SnapshotStateKt.structuralEqualityPolicy();

        @Override
        public boolean equivalent(Object a, Object b) {
            return policy.equivalent(a, b);
        }

        @Override
        public Object merge(Object previous, Object current, Object applied) {
            return policy.merge(previous, current, applied);
        }
    }

    /** A flow row's overflow that shows every item. */
    final class Overflow implements LayoutPolicy {
    }
}
