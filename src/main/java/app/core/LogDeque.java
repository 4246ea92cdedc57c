package app.core;

import java.util.ArrayDeque;

/** The connect log's buffer: a deque whose count field follows its size. */
public final class LogDeque extends ArrayDeque<Object> {
    public int count;

    public LogDeque(int initialCapacity) {
        super(Math.max(initialCapacity, 1));
    }

    @Override
    public void addLast(Object element) {
        super.addLast(element);
        count = size();
    }

    @Override
    public Object removeFirst() {
        Object first = super.removeFirst();
        count = size();
        return first;
    }

    @Override
    public void clear() {
        super.clear();
        count = 0;
    }
}
