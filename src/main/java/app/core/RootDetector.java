/*
 * Runtime integrity checks for the running app. isCompromised consults the shared compromised flag
 * and, only while it is false, runs isDebuggedOrHooked, which tries a debugger query, the
 * TracerPid field, a scan of the memory map and two hook-framework class lookups in turn,
 * returning at the first positive. isSignatureValid works apart from this: it SHA-256 hashes each
 * signing certificate of the installed package and hands the formatted digest to
 * isExpectedSignature, which compares it with the string decode builds from
 * ENCODED_SIGNATURE_HASH.
 */
package app.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Debug;

import com.belvetec.ang.AngApplication;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Result.Failure;

public abstract class RootDetector {
    public static final int[] ENCODED_TEXT_LONG;
    public static final int[] ENCODED_TEXT_SHORT;
    public static final int[] ENCODED_SIGNATURE_HASH;
    // Key for decode()
    public static final int[] XOR_KEY;
    /**
     * isCompromised only ever sets this to true and nothing in this class clears it, so once set
     * it stays set for the life of the class.
     */
    public static final AtomicBoolean compromised = new AtomicBoolean(false);

    static {
        XOR_KEY = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        ENCODED_TEXT_SHORT = new int[]{249, 179, 76, 46, 141, 63, 250, 150, 103, 16, 214, 215, 120, 201, 194, 79, 213, 245, 45, 106, 187, 184, 103, 167, 48, 125};
        ENCODED_TEXT_LONG = new int[]{249, 179, 76, 46, 141, 63, 250, 150, 103, 16, 214, 215, 120, 201, 194, 79, 213, 245, 45, 106, 187, 184, 103, 167, 48, 125, 223, 7, 214, 20, 178, 7, 192, 136, 244, 151, 125, 128, 27, 170, 12, 240, 97, 38, 134, 32, 184, 49, 101, 22, 220, 203, 65, 217, 196, 93, 220, 156, 36};
        ENCODED_SIGNATURE_HASH = new int[]{240, 247, 9, 104, 157, 60, 183, 223, 61, 27, 152, 211, 97, 158, 153, 16, 196, 241, 44, 59, 248, 224, 99, 190, 63, 108, 193, 95, 147, 68, 175, 66, 196, 193, 251, 154, 120, 210, 65, 186, 95, 236, 102, 51, 148, 60, 168, 114, 48, 19, 202, 207, 11, 208, 157, 31, 216, 214, 51, 52, 244, 188, 88, 160};
    }

    // Each value is XORed with a rotating key byte and a position-derived mask.
    public static String decode(int[] encoded) {
        byte[] bytes = new byte[encoded.length];
        int length = encoded.length;
        for (int i = 0; i < length; i++) {
            int keyIndex = (i + 3) % 8;
            // Java gives & higher precedence than ^, so each byte is XOR_KEY[(i + 3) % 8] ^ ((i *
            // 19) & 0xff) ^ encoded[i], and the cast keeps only the low eight bits. For i = 14 the
            // key index is 17 % 8 = 1 and the mask is 266 & 0xff = 10; the mask repeats every 256
            // positions.
            bytes[i] = (byte) (XOR_KEY[keyIndex] ^ i * 19 & 0xff ^ encoded[i]);
        }
        return new String(bytes, TextCharsets.DEFAULT);
    }

    public static boolean isCompromised() {
        AtomicBoolean flag = compromised;
        if (flag.get()) {
            return true;
        }
        // Only a positive result is cached; a negative one is recomputed on every call, so the
        // probes rerun until one fires.
        if (isDebuggedOrHooked()) {
            flag.set(true);
            return true;
        }
        return false;
    }

    // A check that throws counts as not detected.
    public static boolean isDebuggedOrHooked() {
        Object debuggerResult;
        try {
            debuggerResult = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
        } catch (Throwable th) {
            debuggerResult = new Failure(th);
        }
        Boolean debugged = (Boolean) (debuggerResult instanceof Failure ? Boolean.FALSE : debuggerResult);
        if (debugged) {
            return true;
        }
        Object tracerPidResult;
        try {
            tracerPidResult = getTracerPid();
        } catch (Throwable th) {
            tracerPidResult = new Failure(th);
        }
        Number tracerPid = (Number) (tracerPidResult instanceof Failure ? Integer.valueOf(0) : tracerPidResult);
        // Zero, an unreadable status file or a read failure all mean no tracer; any positive pid
        // returns true.
        if (tracerPid.intValue() > 0) {
            return true;
        }
        Object fridaResult;
        try {
            fridaResult = isFridaMapped();
        } catch (Throwable th) {
            fridaResult = new Failure(th);
        }
        Boolean fridaMapped = (Boolean) (fridaResult instanceof Failure ? Boolean.FALSE : fridaResult);
        if (fridaMapped) {
            return true;
        }
        Object xposedResult;
        try {
            // Passing false as initialize only looks the class up without running its static
            // initialiser; a ClassNotFoundException lands in the catch and maps to false.
            Class.forName("de.robv.android.xposed.XposedBridge", false, RootDetector.class.getClassLoader());
            xposedResult = Boolean.TRUE;
        } catch (Throwable th) {
            xposedResult = new Failure(th);
        }
        Boolean xposedFound = (Boolean) (xposedResult instanceof Failure ? Boolean.FALSE : xposedResult);
        if (xposedFound) {
            return true;
        }
        Object libXposedResult;
        try {
            Class.forName("io.github.libxposed.api.XposedInterface", false, RootDetector.class.getClassLoader());
            libXposedResult = Boolean.TRUE;
        } catch (Throwable th) {
            libXposedResult = new Failure(th);
        }
        Boolean libXposedFound = (Boolean) (libXposedResult instanceof Failure ? Boolean.FALSE : libXposedResult);
        return libXposedFound;
    }

    // Scans the process memory map for known instrumentation libraries.
    public static boolean isFridaMapped() throws IOException {
        File file = new File("/proc/self/maps");
        if (!file.canRead()) {
            return false;
        }
        Charset charset = TextCharsets.DEFAULT;
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        Closeable reader = new BufferedReader(inputStreamReader, 8192);
        boolean found = false;
        try {
            ReaderLineSupplier lineSupplier = new ReaderLineSupplier(2, reader);
            LineSequence lines = new LineSequence(lineSupplier);
            Iterator iterator;
            if ((Object) lines instanceof TakeableSequence) {
                iterator = ((TakeableSequence) (Object) lines).take().iterator();
            } else {
                iterator = new SingleUseSequence(lines).iterator();
            }
            // Stops at the first suspicious line, so the rest of the map is left unread.
            while (iterator.hasNext()) {
                if (isSuspiciousLibrary((String) iterator.next())) {
                    found = true;
                    break;
                }
            }
        } catch (Throwable th) {
            // On failure the reader is closed with the original throwable passed along, then
            // rethrown; isDebuggedOrHooked turns that into a negative result.
            CloseableUtils.closeFinally(reader, th);
            throw th;
        }
        reader.close();
        return found;
    }

    public static boolean isSuspiciousLibrary(String str) {
        str.getClass();
        // Locale.ROOT keeps lowercasing independent of the device locale, so a line ending in
        // libFrida-Gadget.so still matches frida-gadget; each marker may occur anywhere in the
        // line.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return StringUtils.contains(lowerCase, "frida-agent", false) || StringUtils.contains(lowerCase, "frida-gadget", false) || StringUtils.contains(lowerCase, "libfrida", false) || StringUtils.contains(lowerCase, "xposedbridge", false) || StringUtils.contains(lowerCase, "lsposed", false) || StringUtils.contains(lowerCase, "edxposed", false) || StringUtils.contains(lowerCase, "libsubstrate", false);
    }

    // Reads TracerPid from /proc/self/status; a non-zero value means a tracer is attached.
    public static int getTracerPid() throws IOException {
        File file = new File("/proc/self/status");
        if (!file.canRead()) {
            return 0;
        }
        Charset charset = TextCharsets.DEFAULT;
        charset.getClass();
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            // The whole status file is read into one string and the reader closed before any
            // parsing.
            text = TextReaders.readText(inputStreamReader);
        } catch (Throwable th) {
            CloseableUtils.closeFinally(inputStreamReader, th);
            throw th;
        }
        inputStreamReader.close();
        StringLineIterator lines = new StringLineIterator(text);
        while (lines.hasNext()) {
            String line = (String) lines.next();
            // Only the first TracerPid line counts: the text after its colon is trimmed and
            // parsed, so TracerPid:\t1234 yields 1234 and an unparseable value yields 0.
            if (StringExtensions.startsWith(line, "TracerPid:", false)) {
                Integer pid = StringExtensions.toIntOrNull(StringUtils.trim(StringUtils.substringAfter(line, ':')).toString());
                if (pid != null) {
                    return pid;
                }
                return 0;
            }
        }
        return 0;
    }

    public static boolean isSignatureValid(AngApplication context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        Signature[] signatures;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // From API 28 the flag 134217728 is GET_SIGNING_CERTIFICATES and fills signingInfo; older
        // releases pass 64, GET_SIGNATURES, and read the signatures array.
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = packageManager.getPackageInfo(packageName, 134217728).signingInfo;
            // With several signers the current APK signers are checked; with one, its certificate
            // history is checked, so a match with any past certificate in that lineage passes. A
            // null signingInfo leads to false.
            signatures = signingInfo == null ? null : signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
        } else {
            signatures = packageManager.getPackageInfo(packageName, 64).signatures;
        }
        if (signatures == null) {
            return false;
        }
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // digest resets the MessageDigest after each call, so one instance serves every
        // certificate; the first matching certificate returns true and an empty array returns
        // false.
        for (Signature signature : signatures) {
            byte[] digest = messageDigest.digest(signature.toByteArray());
            if (isExpectedSignature(ArrayUtils.joinToString(digest, "", new ByteFormatter(16), 30))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExpectedSignature(String str) {
        String string;
        // Null input gives false; otherwise surrounding whitespace is trimmed before comparison.
        if (str == null || (string = StringUtils.trim(str).toString()) == null) {
            return false;
        }
        String lowerCase = string.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // Dropping colons accepts both plain and colon-separated forms; 64 characters matches two
        // per byte of a 32-byte SHA-256 digest, and the expected string is decoded afresh on each
        // call.
        String normalized = StringExtensions.replace(lowerCase, ":", "");
        return normalized.length() == 64 && normalized.equals(decode(ENCODED_SIGNATURE_HASH));
    }
}
