/*
 * Checks, names, hashes, verifies and installs a downloaded APK. hasValidSignature reads the
 * archive's signing certificates through PackageManager and turns each into bytes. It passes them
 * to hasValidSignatureWithHistory on API 28 and later, or to hasTrustedSignature before that; both
 * hash every certificate with sha256Hex and accept only when some digest passes
 * RootDetector.isExpectedSignature. isLikelyApkZip and hasValidSignature catch every Throwable and
 * answer false, installApk reports a failed launch as an InstallFailure, and sha256File rethrows.
 * All methods are static and share no mutable state.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;
import kotlin.Result.Failure;

public final class ApkUtils {
    public static final ApkUtils INSTANCE = new ApkUtils();

    /**
     * Returns true only for a regular file of at least 64000 bytes whose first four bytes are the
     * ZIP local header. A smaller file is rejected before it is opened, and a read that yields
     * fewer than four bytes also gives false.
     */
    public static boolean isLikelyApkZip(File file) {
        boolean isFile = file.isFile();
        boolean z = false;
        if (isFile && file.length() >= 64000L) {
            Object objA;
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    byte[] bArr = new byte[4];
                    // ZIP local file header signature "PK\3\4"
                    if (fileInputStream.read(bArr) == 4 && bArr[0] == 80 && bArr[1] == 75 && bArr[2] == 3 && bArr[3] == 4) {
                        z = true;
                    }
                } catch (Throwable th) {
                    CloseableUtils.closeFinally(fileInputStream, th);
                    throw th;
                }
                fileInputStream.close();
                objA = z;
            } catch (Throwable th) {
                objA = new Failure(th);
            }
            // A Failure, such as an open refused for lack of permission, becomes false, so an
            // unreadable file never makes this method throw.
            return (Boolean) (objA instanceof Failure ? Boolean.FALSE : objA);
        }
        return false;
    }

    /** ApkDownloadTask's name for {@link #isLikelyApkZip}. */
    public static boolean isApkZipFile(File file) {
        return isLikelyApkZip(file);
    }

    /**
     * Replaces every character outside ASCII letters, digits, dot, underscore and hyphen with an
     * underscore, so no path separator survives. It then appends ".apk" unless
     * StringSearch.endsWith finds it; "my app (v2)" becomes "my_app__v2_" and then
     * "my_app__v2_.apk", and an empty string becomes ".apk".
     */
    public static String sanitizeApkName(String str) {
        Pattern patternCompile = Pattern.compile("[^A-Za-z0-9._-]");
        String strReplaceAll = patternCompile.matcher(str).replaceAll("_");
        if (StringSearch.endsWith(strReplaceAll, ".apk", true)) {
            return strReplaceAll;
        }
        return strReplaceAll.concat(".apk");
    }

    /**
     * On API 26 and later the intent opens the per-app setting that lets this package install
     * unknown apps, addressed by a package: URI; older releases only have the global security
     * settings screen.
     */
    public static Intent createUnknownSourcesIntent(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(268435456);
            return intent;
        }
        Intent intent2 = new Intent("android.settings.SECURITY_SETTINGS");
        intent2.addFlags(268435456);
        return intent2;
    }

    /**
     * Streams the file through SHA-256 in 16 KiB chunks, so a large APK is never held whole in
     * memory, and joins the digest bytes with no separator. Any failure, such as a missing file,
     * is rethrown through sneakyThrow with its original type, though no checked exception is
     * declared.
     */
    public static String sha256File(File file) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                byte[] buffer = new byte[16384];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableUtils.closeFinally(fileInputStream, th);
                }
            }
            fileInputStream.close();
            byte[] digest = messageDigest.digest();
            return ArrayCopy.joinToString(digest, "", new ByteFormatter(24), 30);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * An empty array yields null instead of a digest; both signature checks treat that null as
     * rejecting the whole list.
     */
    public static String sha256Hex(byte[] bArr) throws NoSuchAlgorithmException {
        if (bArr.length == 0) {
            return null;
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(bArr);
        return ArrayCopy.joinToString(digest, "", new ByteFormatter(23), 30);
    }

    /**
     * Reads certificates straight from the archive without installing it; a non-file, or a null
     * PackageInfo because the archive could not be parsed, gives false.
     */
    public static boolean hasValidSignature(Context context, File file) {
        Object objA;
        try {
            boolean valid = false;
            if (file.isFile()) {
                PackageManager packageManager = context.getPackageManager();
                ArrayList arrayList = null;
                if (Build.VERSION.SDK_INT >= 28) {
                    // GET_SIGNING_CERTIFICATES
                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 134217728);
                    if (packageArchiveInfo != null) {
                        SigningInfo signingInfo = packageArchiveInfo.signingInfo;
                        if (signingInfo != null) {
                            Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                            if (apkContentsSigners != null) {
                                ArrayList arrayList2 = new ArrayList(apkContentsSigners.length);
                                for (Signature signature : apkContentsSigners) {
                                    arrayList2.add(signature.toByteArray());
                                }
                                // A null history leaves arrayList null, so with a single signer
                                // the check falls back to the content signers.
                                Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                                if (signingCertificateHistory != null) {
                                    arrayList = new ArrayList(signingCertificateHistory.length);
                                    for (Signature signature2 : signingCertificateHistory) {
                                        arrayList.add(signature2.toByteArray());
                                    }
                                }
                                // hasMultipleSigners picks the list that decides: with several
                                // signers only content signers count.
                                valid = hasValidSignatureWithHistory(signingInfo.hasMultipleSigners(), arrayList2, arrayList);
                            }
                        }
                    }
                } else {
                    // GET_SIGNATURES
                    PackageInfo packageArchiveInfo2 = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 64);
                    if (packageArchiveInfo2 != null) {
                        Signature[] signatures = packageArchiveInfo2.signatures;
                        if (signatures != null) {
                            arrayList = new ArrayList(signatures.length);
                            for (Signature signature3 : signatures) {
                                arrayList.add(signature3.toByteArray());
                            }
                        }
                        valid = hasTrustedSignature(arrayList);
                    }
                }
            }
            objA = valid;
        } catch (Throwable th) {
            objA = new Failure(th);
        }
        // A parse or hashing exception reads as an invalid signature instead of propagating.
        return (Boolean) (objA instanceof Failure ? Boolean.FALSE : objA);
    }

    /**
     * Rejects the whole list if it is null or empty, if any certificate is zero-length, or if any
     * digest is blank; otherwise accepts when at least one digest is expected. With two
     * certificates where only the second matches, the result is true, but a zero-length first
     * certificate gives false before the second is hashed.
     */
    public static boolean hasTrustedSignature(ArrayList list) throws NoSuchAlgorithmException {
        if (list == null || list.isEmpty()) {
            return false;
        }
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String strSha256Hex = sha256Hex((byte[]) it.next());
            if (strSha256Hex == null) {
                return false;
            }
            arrayList.add(strSha256Hex);
        }
        if (arrayList.isEmpty()) {
            return false;
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            if (TextChecks.isBlank((String) it2.next())) {
                return false;
            }
        }
        if (arrayList.isEmpty()) {
            return false;
        }
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            if (RootDetector.isExpectedSignature((String) it3.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * z is the multiple-signer flag, list the content signers and list2 the rotation history. With
     * several signers any matching content-signer digest accepts. With one signer and a history, a
     * match anywhere in the history accepts, so a key rotated away from the expected one still
     * passes. With one signer and no history, the content signers decide; one signer plus a
     * two-entry history whose older entry matches gives true.
     */
    public static boolean hasValidSignatureWithHistory(boolean z, ArrayList list, ArrayList list2) throws NoSuchAlgorithmException {
        if (list.isEmpty()) {
            return false;
        }
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String strSha256Hex = sha256Hex((byte[]) it.next());
            if (strSha256Hex == null) {
                return false;
            }
            arrayList.add(strSha256Hex);
        }
        ArrayList arrayList2 = null;
        // The history is hashed before content signers are screened, so an empty history list
        // rejects at once even if a content signer would match.
        if (!z && list2 != null) {
            if (list2.isEmpty()) {
                return false;
            }
            arrayList2 = new ArrayList(list2.size());
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                String strSha256Hex2 = sha256Hex((byte[]) it2.next());
                if (strSha256Hex2 == null) {
                    return false;
                }
                arrayList2.add(strSha256Hex2);
            }
        }
        // Every content-signer digest must be non-blank in all branches, even when the history
        // makes the decision.
        if (arrayList.isEmpty()) {
            return false;
        }
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            if (TextChecks.isBlank((String) it3.next())) {
                return false;
            }
        }
        if (z) {
            if (arrayList.isEmpty()) {
                return false;
            }
            Iterator it4 = arrayList.iterator();
            while (it4.hasNext()) {
                if (RootDetector.isExpectedSignature((String) it4.next())) {
                    return true;
                }
            }
        } else if (arrayList2 != null) {
            if (arrayList2.isEmpty()) {
                return false;
            }
            Iterator it5 = arrayList2.iterator();
            while (it5.hasNext()) {
                if (TextChecks.isBlank((String) it5.next())) {
                    return false;
                }
            }
            if (arrayList2.isEmpty()) {
                return false;
            }
            Iterator it6 = arrayList2.iterator();
            while (it6.hasNext()) {
                if (RootDetector.isExpectedSignature((String) it6.next())) {
                    return true;
                }
            }
        } else {
            if (arrayList.isEmpty()) {
                return false;
            }
            Iterator it7 = arrayList.iterator();
            while (it7.hasNext()) {
                if (RootDetector.isExpectedSignature((String) it7.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns InstallFailure for an absent file, or InstallPermissionRequired holding the file on
     * API 26 and later when this app may not request installs. Otherwise it starts the system
     * installer and returns InstallSuccess.INSTANCE.
     */
    public static InstallResult installApk(Context context, File file) {
        Object result;
        if (!file.isFile()) {
            return new InstallFailure("APK file missing");
        }
        if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
            return new InstallPermissionRequired(file);
        }
        try {
            // getUriForFile throws when no FileProvider with authority package name plus ".cache"
            // covers this file; the catch turns that into an InstallFailure.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".cache", file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI, and
            // FLAG_ACTIVITY_NEW_TASK on the next line lets a non-Activity context start it.
            intent.addFlags(1);
            intent.addFlags(268435456);
            context.startActivity(intent);
            result = InstallSuccess.INSTANCE;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // A non-null throwable marks a failed launch; it is logged, and its message, or a fixed
        // text when that is null, becomes the InstallFailure.
        Throwable thUnwrap = ResultUtils.unwrap(result);
        if (thUnwrap != null) {
            NetworkUtils.logger.log(6, "com.example.app", "Failed to launch APK installer", thUnwrap);
            String message = thUnwrap.getMessage();
            return new InstallFailure(message != null ? message : "Installer launch failed");
        }
        return (InstallResult) result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
