package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Ranges a CloudFront scan finds are stored normalized and come back for the next connect. */
@RunWith(RobolectricTestRunner.class)
public class CdnRangesTest {
    @Test
    public void discoveredRangesAreNormalizedMergedAndReadBack() {
        Context context = ApplicationProvider.getApplicationContext();
        // CloudFrontScanJob merges the ranges a scan found, twice here.
        CloudRangeProvider.INSTANCE.mergeDiscoveredRanges(context, CdnProvider.CLOUDFRONT,
                Arrays.asList("13.32.5.9/16", "not a range"));
        CloudRangeProvider.INSTANCE.mergeDiscoveredRanges(context, CdnProvider.CLOUDFRONT,
                Arrays.asList("18.160.0.0/15", "13.32.0.0/16"));

        // SmartOptimizeCoroutine reads them; CdnDetector and CloudflareEnricher through loadRanges.
        assertEquals(Arrays.asList("13.32.0.0/16", "18.160.0.0/15"),
                CloudRangeProvider.INSTANCE.getRangesByProvider(context, CdnProvider.CLOUDFRONT));
        assertEquals("18.160.0.0/15",
                CloudRangeProvider.loadRanges(context, CdnProvider.CLOUDFRONT).get(1).getAddress());
        // UNKNOWN stores nothing.
        assertEquals(Collections.emptyList(), CloudRangeProvider.INSTANCE.mergeDiscoveredRanges(context,
                CdnProvider.UNKNOWN, Arrays.asList("1.2.3.0/24")));
        assertEquals(Collections.emptyList(),
                CloudRangeProvider.INSTANCE.getRangesByProvider(context, CdnProvider.CLOUDFLARE));
    }
}
