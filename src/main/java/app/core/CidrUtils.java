package app.core;

import java.util.ArrayList;
import java.util.List;

/** IpRanges under the name CdnDetector uses, with its lists named for what they hold. */
public final class CidrUtils extends IpRanges {
    /** Cloudflare's published IPv4 ranges. */
    public static final List CLOUDFLARE_RANGES = RANGES_C;
    /** Further ranges seen serving Cloudflare traffic. */
    public static final List CLOUDFLARE_EXTRA_RANGES = extraRanges();

    private CidrUtils() {
    }

    private static List extraRanges() {
        List ranges = new ArrayList(RANGES_A);
        ranges.addAll(RANGES_B);
        return ranges;
    }
}
