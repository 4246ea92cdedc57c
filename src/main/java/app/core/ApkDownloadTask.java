/*
 * Downloads an APK into a target directory as a one-shot coroutine body, trying several source
 * URLs and proxy settings until one attempt yields a file that passes every check. invokeSuspend
 * first removes old .apk files. It then builds an ordered, de-duplicated list of HTTPS URLs from
 * the primary and mirror addresses, optionally tagging each with a checksum prefix, and loops over
 * those URLs and, within each URL, over the proxy choices. Each attempt streams into a .part file
 * while reporting progress. The file must then pass ApkUtils.isApkZipFile, match the expected
 * checksum when one is given, and be accepted by the signature callback before it is moved to the
 * final name. If no attempt succeeds, the last failure is rethrown.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import okhttp3.ResponseBody;

public final class ApkDownloadTask extends ContinuationLambdaBase implements Function2 {
    /**
     * Called once per attempt with the proxy flag and the proxy count, and must return the
     * HttpClient used for that attempt.
     */
    public final ClientProvider client;
    public final String expectedChecksum;
    public final String fileName;
    public final String primaryUrl;
    /**
     * Receives integer progress values: 1 when a body starts streaming, increasing values during
     * the copy, and 100 after the file is in place.
     */
    public final Function1 progressListener;
    public final String mirrorUrl;
    /**
     * get() must return a Number; a value above zero adds a second, proxied attempt for every URL.
     */
    public final Cache versionProvider;
    /**
     * Invoked with the finished .part file and must return a Boolean; false rejects the download.
     */
    public final SignatureCheck signatureVerifier;
    public final File targetDir;

    public ApkDownloadTask(File targetDir, String fileName, String primaryUrl, String expectedChecksum, String mirrorUrl, Cache versionProvider, ClientProvider client, SignatureCheck signatureVerifier, Function1 progressListener, Continuation continuation) {
        super(2, continuation);
        this.targetDir = targetDir;
        this.fileName = fileName;
        this.primaryUrl = primaryUrl;
        this.expectedChecksum = expectedChecksum;
        this.mirrorUrl = mirrorUrl;
        this.versionProvider = versionProvider;
        this.client = client;
        this.signatureVerifier = signatureVerifier;
        this.progressListener = progressListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body at once; the body
        // never suspends, so all network and file work blocks the calling thread.
        return ((ApkDownloadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured field into a new instance, so each invocation starts with its own
        // state.
        return new ApkDownloadTask(this.targetDir, this.fileName, this.primaryUrl, this.expectedChecksum, this.mirrorUrl, this.versionProvider, this.client, this.signatureVerifier, this.progressListener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int capacity = MapSizing.capacity(2);
            Function1 progressListener = this.progressListener;
            // Rethrows at once if the value passed in carries a failure.
            ResultKt.throwOnFailure(obj);
            File targetDir = this.targetDir;
            targetDir.mkdirs();
            // listFiles returns null when the directory cannot be listed, and the null check then
            // skips the cleanup.
            File[] files = targetDir.listFiles();
            if (files != null) {
                for (File oldFile : files) {
                    if (oldFile.isFile()) {
                        String name = oldFile.getName();
                        // The getClass() calls in this method act as null checks: they throw
                        // NullPointerException before the value is used.
                        name.getClass();
                        // Any earlier .apk in the directory is removed, so only the new download
                        // remains there afterwards.
                        if (StringSearch.endsWith(name, ".apk", true)) {
                            oldFile.delete();
                        }
                    }
                }
            }
            String apkName = ApkUtils.sanitizeApkName(this.fileName);
            File apkFile = new File(targetDir, apkName);
            // Downloads go to a sibling file ending in .part and are renamed only after
            // validation, so a partial file never has the final name.
            File partFile = new File(targetDir, apkName.concat(".part"));
            String primaryUrl = this.primaryUrl;
            primaryUrl.getClass();
            String expectedChecksum = this.expectedChecksum;
            expectedChecksum.getClass();
            String mirrorFileName = ApkUtils.sanitizeApkName(apkName);
            String mirror = StringUtils.trim(this.mirrorUrl).toString();
            mirror.getClass();
            // A trailing "/latest" and then trailing slashes are stripped; for a mirror value
            // "X/latest/", this gives "X", and the download URL becomes "X/files/" plus the
            // sanitized name.
            String mirrorBase = StringUtils.trimEnd(StringUtils.endsWith(mirror, "/latest") ? mirror.substring(0, mirror.length() - "/latest".length()) : mirror, '/');
            String mirrorApkUrl;
            if (mirrorBase.length() > 0) {
                mirrorApkUrl = ProfileTextUtil.concatThreeStrings(mirrorBase, "/files/", mirrorFileName);
            } else {
                // An empty mirror produces an empty string, which the HTTPS filter below drops.
                mirrorApkUrl = "";
            }
            String primary = StringUtils.trim(primaryUrl).toString();
            LinkedHashSet candidates;
            // A primary HTTPS URL that is not on github.com or githubusercontent.com is tried
            // before the mirror; otherwise the mirror comes first. The LinkedHashSet keeps that
            // order and removes a duplicate when both are equal.
            if (StringSearch.startsWith(primary, "https://", true) && !StringUtils.contains(primary, "github.com", true)
                    && !StringUtils.contains(primary, "githubusercontent.com", true)) {
                String[] ordered = {primary, mirrorApkUrl};
                candidates = new LinkedHashSet<>(capacity);
                ArrayCopy.toCollection(ordered, candidates);
            } else {
                String[] ordered = {mirrorApkUrl, primary};
                candidates = new LinkedHashSet<>(capacity);
                ArrayCopy.toCollection(ordered, candidates);
            }
            ArrayList httpsUrls = new ArrayList<>();
            List urls = httpsUrls;
            Iterator it = candidates.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (StringSearch.startsWith((String) next, "https://", true)) {
                    httpsUrls.add(next);
                }
            }
            String checksum = StringUtils.trim(expectedChecksum).toString();
            if (!StringUtils.isBlank(checksum)) {
                // Try each URL tagged with the first 12 checksum characters, then the plain URL
                AbstractCollection tagged = new LinkedHashSet<>();
                int size = httpsUrls.size();
                int index = 0;
                while (index < size) {
                    String url = (String) httpsUrls.get(index);
                    index++;
                    url.getClass();
                    String taggedUrl = StringUtils.trim(url).toString();
                    String lowerCase = StringUtils.trim(checksum).toString().toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    // For a checksum "ABCDEF0123456789...", the tag is "abcdef012345", so a URL
                    // with no query string becomes "<url>?h=abcdef012345" and one that already has
                    // a query gets "&h=abcdef012345".
                    String shortHash = StringUtils.take(12, lowerCase);
                    // URLs that already carry an h or v query parameter are left untagged, and so
                    // is any URL when the checksum prefix is empty.
                    if (taggedUrl.length() != 0 && shortHash.length() != 0 && !StringUtils.contains(taggedUrl, "?h=", false) && !StringUtils.contains(taggedUrl, "&h=", false)
                            && !StringUtils.contains(taggedUrl, "?v=", false) && !StringUtils.contains(taggedUrl, "&v=", false)) {
                        taggedUrl = new StringBuilder(taggedUrl).append(StringUtils.containsChar(taggedUrl, '?') ? '&' : '?').append("h=").append(shortHash).toString();
                    }
                    // The tagged form is tried before the plain one; when no tag was added and the
                    // URL had no surrounding spaces, both strings are equal and the set keeps one.
                    tagged.add(taggedUrl);
                    tagged.add(url);
                }
                urls = ListUtils.toList(tagged);
            }
            int proxyCount = ((Number) this.versionProvider.get()).intValue();
            List proxyOptions;
            if (proxyCount > 0) {
                // With proxies available, each URL is tried directly first and then through the
                // proxy.
                proxyOptions = CollectionSizes.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
            } else {
                proxyOptions = CollectionSizes.listOfSingle(Boolean.FALSE);
            }
            String expectedHash = StringUtils.trim(expectedChecksum).toString();
            Throwable lastError = null;
            // The number of attempts is URLs × proxy options; for example, two HTTPS URLs with a
            // checksum give up to four URLs, and with a proxy that makes eight attempts.
            for (String url : (List<String>) urls) {
                for (Boolean useProxy : (List<Boolean>) proxyOptions) {
                    boolean booleanValue = useProxy;
                    // Deletes any leftover partial file so that bytes from an earlier attempt
                    // cannot mix into this one.
                    if (partFile.exists()) {
                        partFile.delete();
                    }
                    attempt:
                    {
                        HttpResponse response;
                        try {
                            HttpClient httpClient = (HttpClient) this.client.invoke(useProxy, new Integer(proxyCount));
                            RequestBuilder builder = new RequestBuilder(10);
                            builder.url(url);
                            builder.header("User-Agent", "NovaPulseUpdater/2.7.0");
                            // "identity" asks the server not to compress the body, so the bytes
                            // written are the file itself.
                            builder.header("Accept-Encoding", "identity");
                            builder.header("Cache-Control", "no-cache");
                            builder.header("Pragma", "no-cache");
                            builder.get();
                            HttpRequest request = new HttpRequest(builder);
                            response = new HttpCall(httpClient, request, false).execute();
                            // Other failing status codes move on to the next proxy option without
                            // logging. A 404 or 410 leaves the proxy loop and goes straight to the
                            // next URL, also without logging.
                            if (!response.isSuccessful) {
                                int code = response.code;
                                response.close();
                                Throwable httpError = new IllegalStateException("HTTP " + code);
                                if (code != 404 && code != 410) {
                                    lastError = httpError;
                                    continue;
                                }
                                // Not found: skip the remaining attempts for this URL
                                lastError = httpError;
                                break;
                            }
                        } catch (Exception e) {
                            lastError = e;
                            // A request that throws leaves the labeled block and goes to the
                            // cleanup and logging after it.
                            break attempt;
                        }
                        try {
                            try {
                                ResponseBody body = response.body;
                                if (body == null) {
                                    throw new IllegalStateException("Empty APK response");
                                }
                                long contentLength = body.contentLength();
                                // Progress 1 is reported before the first byte is read, so
                                // listeners see movement even when the length is unknown.
                                progressListener.invoke(new Integer(1));
                                InputStream input = body.source().inputStream();
                                try {
                                    FileOutputStream output = new FileOutputStream(partFile);
                                    try {
                                        byte[] buffer = new byte[16384];
                                        long total = 0L;
                                        int lastProgress = 0;
                                        int read;
                                        while ((read = input.read(buffer)) != -1) {
                                            output.write(buffer, 0, read);
                                            total += (long) read;
                                            int progress;
                                            if (contentLength > 0L) {
                                                // With a known length of 1,000,000 and 250,000 bytes
                                                // read, this reports 25. The upper clamp at 99 holds
                                                // 100 back until validation has succeeded.
                                                progress = RangeClamp.clamp((int) (100L * total / contentLength), 1, 99);
                                            } else {
                                                // With an unknown length, 655,360 bytes read gives
                                                // 655,360 / 327,680 + 1 = 3, and the value never
                                                // passes 95.
                                                progress = RangeClamp.clamp((int) (total / 327680L) + 1, 1, 95);
                                            }
                                            // Only increases are reported, so the listener is
                                            // called at most once per percentage step.
                                            if (progress > lastProgress) {
                                                progressListener.invoke(new Integer(progress));
                                                lastProgress = progress;
                                            }
                                        }
                                        output.flush();
                                    } catch (Throwable t) {
                                        // On failure each resource is closed with the error kept
                                        // as primary and then rethrown, in the order output, input
                                        // and then response.
                                        UiHelpers2.closeWithSuppressed(output, t);
                                        throw t;
                                    }
                                    output.close();
                                } catch (Throwable t) {
                                    UiHelpers2.closeWithSuppressed(input, t);
                                    throw t;
                                }
                                input.close();
                            } catch (Throwable t) {
                                UiHelpers2.closeWithSuppressed(response, t);
                                throw t;
                            }
                            response.close();
                            // The checks run in this order: package format, then checksum, then
                            // signing. Each failure deletes the partial file and throws, and the
                            // surrounding catch turns that into a failed attempt.
                            if (!ApkUtils.isApkZipFile(partFile)) {
                                partFile.delete();
                                throw new IllegalStateException("Downloaded file is not a valid APK package");
                            }
                            if (!StringUtils.isBlank(expectedHash)) {
                                String actualHash = ApkUtils.sha256File(partFile);
                                // The comparison ignores case, and the error message shows only
                                // the first 12 characters of each hash.
                                if (!actualHash.equalsIgnoreCase(expectedHash)) {
                                    partFile.delete();
                                    throw new IllegalStateException("APK integrity checksum mismatch (got " + StringUtils.take(12, actualHash) + ", expected " + StringUtils.take(12, expectedHash) + ")");
                                }
                            }
                            if (!(Boolean) this.signatureVerifier.invoke(partFile)) {
                                partFile.delete();
                                throw new IllegalStateException("APK signing certificate verification failed");
                            }
                            if (apkFile.exists()) {
                                apkFile.delete();
                            }
                            // If rename fails, the file is copied instead and the partial file is
                            // removed.
                            if (!partFile.renameTo(apkFile)) {
                                FileUtils.copyTo(partFile, apkFile);
                                partFile.delete();
                            }
                            progressListener.invoke(new Integer(100));
                            return apkFile;
                        } catch (Exception e) {
                            // The failure is recorded, and the loop continues with the next proxy
                            // option or URL after the cleanup below.
                            lastError = e;
                        }
                    }
                    if (partFile.exists()) {
                        partFile.delete();
                    }
                    // Logs only attempts that ended in an exception; HTTP status failures skip
                    // this line through continue or break.
                    LauncherManager.INSTANCE.log(5, "com.example.app", "Update download attempt failed (url=" + url + " proxy=" + booleanValue + "): " + lastError.getMessage(), null);
                }
            }
            throw lastError == null ? new IllegalStateException("No working update download mirror") : lastError;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable, checked or not, propagates
     * unwrapped. The RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
