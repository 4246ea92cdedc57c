package app.core;

import com.belvetec.ang.senpai.SubscriptionQuotaInfo;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Subscription quotas: the one a licence sends, or the one a subscription URL reports in its
 * "subscription-userinfo" header ("upload=..; download=..; total=..; expire=..").
 */
public final class SubscriptionQuotaManager {
    public static final QuotaRegistry registry = new QuotaRegistry();

    private SubscriptionQuotaManager() {
    }

    public static void applyQuota(String guid, SubscriptionQuotaInfo info) {
        registry.put(guid, info);
    }

    /** Fetches the URL's quota header and stores it; a failed fetch or a missing header keeps the stored one. */
    public static void fetchQuota(String guid, String url, String userAgent) {
        if (url == null || !ConfigUtils.isHttpUrl(url.trim())) return;
        Request.Builder request = new Request.Builder().url(url.trim());
        if (userAgent != null && !userAgent.trim().isEmpty()) request.header("User-Agent", userAgent.trim());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String header = response.header("subscription-userinfo");
            if (!response.isSuccessful() || header == null) return;
            long upload = 0L, download = 0L, total = 0L, expire = 0L;
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length != 2) continue;
                long value;
                try {
                    value = Long.parseLong(pair[1].trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                switch (pair[0].trim().toLowerCase()) {
                    case "upload": upload = value; break;
                    case "download": download = value; break;
                    case "total": total = value; break;
                    case "expire": expire = value; break;
                    default: break;
                }
            }
            applyQuota(guid, new SubscriptionQuotaInfo(upload, download, total, expire, System.currentTimeMillis(), null, 0L, 1, 1, "active"));
        } catch (IOException | IllegalArgumentException e) {
            // Keeps the stored quota.
        }
    }
}
