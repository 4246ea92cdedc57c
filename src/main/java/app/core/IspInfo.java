package app.core;

import java.util.List;

/**
 * An ISP profile of the range scan: its name, its ranges, the ranges typed by hand and those found
 * by detection, and how many of its scans did not finish.
 */
public final class IspInfo {
    public final String name;
    public final List<String> ranges;
    public final List<String> manualRanges;
    public final List<String> detectedRanges;
    public final int incompleteCount;

    public IspInfo(String name, List<String> ranges, List<String> manualRanges, List<String> detectedRanges, int incompleteCount) {
        this.name = name;
        this.ranges = ranges;
        this.manualRanges = manualRanges;
        this.detectedRanges = detectedRanges;
        this.incompleteCount = incompleteCount;
    }
}
