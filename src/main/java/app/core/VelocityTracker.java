package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects one axis's positions over time; the velocity is the slope between the first and last. */
public final class VelocityTracker {
    private final List<long[]> points = new ArrayList<>();

    public void addPoint(float value, long time) {
        points.add(new long[]{Float.floatToRawIntBits(value), time});
    }

    /** Units per second; 0 with fewer than two points or no time between them. */
    public float velocity() {
        if (points.size() < 2) {
            return 0.0F;
        }
        long[] first = points.get(0);
        long[] last = points.get(points.size() - 1);
        long dt = last[1] - first[1];
        if (dt == 0L) {
            return 0.0F;
        }
        return (Float.intBitsToFloat((int) last[0]) - Float.intBitsToFloat((int) first[0])) * 1000.0F / dt;
    }
}
