/*
 * Produces identifiers and signatures for this install. getDeviceId returns a process-wide ID
 * cached in a volatile field. On a miss it takes a monitor and, when a files directory is
 * available, an exclusive file lock, then reads the encrypted ID from prefs or derives one by
 * hashing a stored random install ID, the Android ID and the package name. getSlotId hashes the
 * Android ID with brand and model. The key-based methods use RememberHelper's signing key under
 * its keyLock and retry once after clearing its cached entry.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import kotlin.Result.Failure;

public final class DeviceIdentity {
    /**
     * Guards the slow path of getDeviceId, so that only one thread per process reads or creates
     * the ID at a time.
     */
    public static final Object lock = new Object();
    public static final SecureRandom random = new SecureRandom();
    /**
     * Set by getOrCreateDeviceId whenever it finds or creates an ID. It is volatile so the
     * unlocked fast path sees a value published by another thread.
     */
    public static volatile String cachedDeviceId;
    /**
     * getSlotId rejects any normalized Android ID that matches one of these.
     */
    public static final Set reservedIds = ArrayCopy.toSet(new String[]{"9774d56d682e549c", "0000000000000000", "ffffffffffffffff", "0123456789abcdef", "fedcba9876543210", "1234567890abcdef", "android_id"});

    public static String getDeviceId(Context context) {
        String cachedValue = cachedDeviceId;
        // Fast path without the monitor: a non-null, non-blank value other than a fixed string is
        // returned at once.
        if ((cachedValue == null || StringUtils.isBlank(cachedValue) || cachedValue.equals("YW5kcm9pZF9pZAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")) ? false : true) {
            return cachedValue;
        }
        synchronized (lock) {
            String inMemoryValue = cachedDeviceId;
            // Checked again under the monitor, since another thread may have filled the field
            // while this one waited.
            if (inMemoryValue == null || StringUtils.isBlank(inMemoryValue) || inMemoryValue.equals("YW5kcm9pZF9pZAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")) {
                File directory;
                try {
                    directory = getDirectory(context);
                } catch (Throwable th) {
                    directory = null;
                }
                // When the directory cannot be determined, including when getDirectory throws, the
                // ID is read or created without a file lock.
                if (directory == null) {
                    ViewObserver prefs = getPrefs(context);
                    String idValue = getOrCreateDeviceId(prefs, context);
                    inMemoryValue = idValue;
                    cachedDeviceId = inMemoryValue;
                } else {
                    // A file lock keeps other processes from creating a second ID at the same time
                    Object lockFileResult = null;
                    try {
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        // The directory is created first if it is absent, and mode "rw" creates
                        // the lock file if needed.
                        RandomAccessFile lockFile = new RandomAccessFile(new File(directory, "np_dev_id_v2.lock"), "rw");
                        try {
                            // The channel's lock() blocks until the whole file is exclusively
                            // locked. On success or failure, both the lock and the file are
                            // closed, and any error is rethrown to the outer catch.
                            FileLock fileLock = lockFile.getChannel().lock();
                            try {
                                ViewObserver prefs2 = getPrefs(context);
                                lockFileResult = getOrCreateDeviceId(prefs2, context);
                            } catch (Throwable th) {
                                AutoCloseables.closeFinally(fileLock, th);
                                throw th;
                            }
                            AutoCloseables.closeFinally(fileLock, null);
                        } catch (Throwable th) {
                            Closeables.closeFinally(lockFile, th);
                            throw th;
                        }
                        lockFile.close();
                    } catch (Throwable th2) {
                        // Any failure in creating the directory, opening, locking or reading
                        // becomes a Failure, which the check below turns into a retry without the
                        // file lock.
                        lockFileResult = new Failure(th2);
                    }
                    if (Results.exceptionOrNull(lockFileResult) != null) {
                        ViewObserver prefs3 = getPrefs(context);
                        lockFileResult = getOrCreateDeviceId(prefs3, context);
                    }
                    // By this point lockFileResult holds the String ID, either from the locked
                    // attempt or from the retry.
                    inMemoryValue = (String) lockFileResult;
                }
                return inMemoryValue;
            }
            return inMemoryValue;
        }
    }

    private static File getDirectory(Context context) {
        // A null context falls back to AppHolder's context. The no-backup files directory is
        // preferred, and the ordinary files directory is used when it is null.
        Context app = (context != null ? context : AppHolder.getContext()).getApplicationContext();
        File noBackupDir = app.getNoBackupFilesDir();
        return noBackupDir != null ? noBackupDir : app.getFilesDir();
    }

    private static String getOrCreateDeviceId(ViewObserver prefs, Context context) {
        String encryptedId = prefs.getString("device_id_enc");
        // A stored ID is reused only if it decrypts to a non-blank value other than the fixed
        // string. Otherwise a new ID is derived and overwrites the stored one.
        if (encryptedId != null && !StringUtils.isBlank(encryptedId)) {
            String cachedId = RememberHelper.decrypt(encryptedId);
            if (cachedId != null && !StringUtils.isBlank(cachedId) && !cachedId.equals("YW5kcm9pZF9pZAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")) {
                cachedDeviceId = cachedId;
                return cachedId;
            }
        }
        String installId = getOrCreateInstallId(prefs);
        String androidId = getAndroidId(context);
        String packageName;
        try {
            packageName = (context != null ? context : AppHolder.getContext()).getPackageName();
        } catch (Throwable th) {
            // If the package name cannot be read, a fixed fallback name is hashed instead, so
            // derivation still completes.
            packageName = "com.example.client";
        }
        // The same install ID, Android ID and package name always give the same ID. The Android ID
        // may be "", which still yields a hash.
        String deviceId = sha256Hex("np_dev_v2|" + installId + "|" + androidId + "|" + packageName);
        prefs.putString("device_id_enc", RememberHelper.encrypt(deviceId));
        cachedDeviceId = deviceId;
        return deviceId;
    }

    private static String getOrCreateInstallId(ViewObserver prefs) {
        String installId;
        String encryptedInstallId = prefs.getString("install_id_enc");
        if (encryptedInstallId != null) {
            String cachedInstallId = RememberHelper.decrypt(encryptedInstallId);
            if (cachedInstallId != null) {
                // A decrypted install ID shorter than 32 characters counts as absent, and a
                // freshly generated one is stored encrypted in its place.
                String validInstallId = cachedInstallId.length() >= 32 ? cachedInstallId : null;
                installId = validInstallId;
            } else {
                installId = null;
            }
        } else {
            installId = null;
        }
        if (installId == null) {
            installId = generateInstallId();
            prefs.putString("install_id_enc", RememberHelper.encrypt(installId));
        }
        return installId;
    }

    public static String getSlotId() {
        String id = getAndroidId(null);
        // getAndroidId returns "" for IDs it rejects, and those then fail the length check below,
        // so they also yield "".
        String trimmedId = StringUtils.trim(id).toString();
        Locale locale = Locale.US;
        locale.getClass();
        String normalizedId = trimmedId.toLowerCase(locale);
        normalizedId.getClass();
        if (normalizedId.length() < 12 || reservedIds.contains(normalizedId)) {
            return "";
        }
        // Distinct characters of the ID; IDs built from very few symbols are rejected
        Set distinctChars;
        switch (normalizedId.length()) {
            case 0:
                distinctChars = EmptySetInstance.INSTANCE;
                break;
            case 1:
                distinctChars = TextReaders.setOf(normalizedId.charAt(0));
                break;
            default:
                distinctChars = new LinkedHashSet(MapUtils.mapCapacity(normalizedId.length() > 128 ? 128 : normalizedId.length()));
                for (int i = 0; i < normalizedId.length(); i++) {
                    distinctChars.add(normalizedId.charAt(i));
                }
                break;
        }
        // An ID such as "aaaabbbbaaaa" has only two distinct characters and is rejected, as is any
        // ID with fewer than four.
        if (distinctChars.size() < 4) {
            return "";
        }
        DeviceInfo info = getDeviceInfo();
        String trimmedBrand = StringUtils.trim(info.brand).toString();
        Locale locale2 = Locale.US;
        locale2.getClass();
        String normalizedBrand = trimmedBrand.toLowerCase(locale2);
        normalizedBrand.getClass();
        String normalizedModel = StringUtils.trim(info.model).toString().toLowerCase(locale2);
        normalizedModel.getClass();
        // The hash joins the Android ID from getAndroidId with the trimmed, lowercased brand and
        // model, so it changes whenever any of the three changes.
        return sha256Hex("np_slot_v1|" + id + "|" + normalizedBrand + "|" + normalizedModel);
    }

    public static String generateInstallId() {
        // Takes 32 bytes from the shared SecureRandom, turns each into text with ByteFormatter and
        // joins them with no separator.
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return ArrayCopy.joinToString(bytes, "", new ByteFormatter(13), 30);
    }

    public static String getAndroidId(Context context) {
        String androidId;
        Context appContext;
        try {
            appContext = (context != null ? context : AppHolder.getContext()).getApplicationContext();
        } catch (Throwable th) {
            appContext = null;
        }
        if (appContext != null) {
            String rawAndroidId;
            try {
                rawAndroidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
            } catch (Throwable th) {
                rawAndroidId = null;
            }
            if (rawAndroidId != null) {
                String trimmedId = StringUtils.trim(rawAndroidId).toString();
                Locale locale = Locale.US;
                locale.getClass();
                androidId = trimmedId.toLowerCase(locale);
                androidId.getClass();
            } else {
                androidId = null;
            }
            String normalizedId = androidId != null ? androidId : "";
            // Gives "" for values shorter than 8 characters, for the two listed values, and for
            // any failure to get a context or read the setting.
            if (normalizedId.length() >= 8 && !normalizedId.equals("9774d56d682e549c") && !normalizedId.equals("android_id")) {
                return normalizedId;
            }
        }
        return "";
    }

    public static String getPublicKeyBase64() {
        try {
            synchronized (RememberHelper.keyLock) {
                Throwable lastError = null;
                // Makes at most two attempts: the first asks getSigningKeyEntry with false and the
                // retry with true.
                for (int attempt = 0; attempt < 2; attempt++) {
                    try {
                        byte[] publicKeyBytes = RememberHelper.getSigningKeyEntry(attempt > 0).getCertificate().getPublicKey().getEncoded();
                        // Flag 2 is Base64.NO_WRAP, so the result is a single line with no line
                        // breaks.
                        String encodeToString = Base64.encodeToString(publicKeyBytes, 2);
                        encodeToString.getClass();
                        return encodeToString;
                    } catch (Throwable e) {
                        lastError = e;
                        // Forget the cached key entry so the retry loads it again
                        RememberHelper.cachedKeyEntry = null;
                    }
                }
                // After two failures the last error propagates as is. The outer catch passes it
                // through sneakyThrow, so checked exceptions need no throws clause.
                throw lastError == null ? new IllegalStateException("Unable to read ECDSA signing public key") : lastError;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static String signChallenge(String nonce, String serverId) {
        try {
            // The signed bytes are "v1|nonce|deviceId|serverId" in UTF-8. getDeviceId may do file
            // and prefs work, and it runs before keyLock is taken.
            byte[] payload = ("v1|" + nonce + "|" + getDeviceId(null) + "|" + serverId).getBytes(TextCharsets.UTF_8);
            payload.getClass();
            synchronized (RememberHelper.keyLock) {
                Throwable lastError = null;
                for (int attempt = 0; attempt < 2; attempt++) {
                    try {
                        PrivateKey privateKey = RememberHelper.getSigningKeyEntry(attempt > 0).getPrivateKey();
                        privateKey.getClass();
                        // Each attempt creates a new Signature, so a failed attempt leaves no
                        // partly initialised state for the retry.
                        Signature signature = Signature.getInstance("SHA256withECDSA");
                        signature.initSign(privateKey);
                        signature.update(payload);
                        String encodeToString = Base64.encodeToString(signature.sign(), 2);
                        encodeToString.getClass();
                        return encodeToString;
                    } catch (Throwable e) {
                        lastError = e;
                        // Forget the cached key entry so the retry loads it again
                        RememberHelper.cachedKeyEntry = null;
                    }
                }
                throw lastError == null ? new IllegalStateException("Unable to sign ECDSA challenge proof") : lastError;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static String sha256Hex(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(TextCharsets.UTF_8);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            // The digest is formatted byte by byte with ByteFormatter and joined with no
            // separator. Any failure is rethrown unchecked.
            return ArrayCopy.joinToString(digest, "", new ByteFormatter(14), 30);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static DeviceInfo getDeviceInfo() {
        String rawManufacturer = Build.MANUFACTURER;
        String manufacturer = rawManufacturer != null ? StringUtils.trim(rawManufacturer).toString() : "";
        String rawBrand = Build.BRAND;
        String brand = rawBrand != null ? StringUtils.trim(rawBrand).toString() : "";
        String rawModel = Build.MODEL;
        String model = rawModel != null ? StringUtils.trim(rawModel).toString() : "";
        String prefix = StringUtils.isBlank(manufacturer) ? brand : manufacturer;
        // Brand stands in for a blank manufacturer. For example, manufacturer "Acme" with model
        // "Acme X1" gives "Acme X1", and with model "X1" also gives "Acme X1". When both prefix
        // and model are blank, the label is "Android Device".
        String rawLabel = StringUtils.isBlank(prefix) && StringUtils.isBlank(model) ? "Android Device" : StringSearch.startsWith(model, prefix, true) ? model : StringUtils.trim(prefix + " " + model).toString();
        String deviceLabel = StringUtils.take(80, rawLabel);
        String rawOsVersion = Build.VERSION.RELEASE;
        // Each field goes through StringUtils.take with a fixed length: label 80, manufacturer 48,
        // model 64, brand 48 and OS release 32. A null release becomes "".
        return new DeviceInfo(deviceLabel, StringUtils.take(48, manufacturer), StringUtils.take(64, model), StringUtils.take(48, brand), StringUtils.take(32, rawOsVersion != null ? rawOsVersion : ""), Build.VERSION.SDK_INT, StringUtils.take(32, "2.7.0"));
    }

    public static ViewObserver getPrefs(Context context) {
        Context ctx = (context != null ? context : AppHolder.getContext()).getApplicationContext();
        // Objects.requireNonNull throws NullPointerException if the application context is null. A
        // new ViewObserver is built on every call.
        return new ViewObserver(Objects.requireNonNull(ctx), 29);
    }

    /** The device ID (getDeviceId) under the names other callers use: getInstance().id, get(context). */
    public final String id = getDeviceId(null);

    public static DeviceIdentity getInstance() {
        // Each new instance calls getDeviceId(null) to set its id field, which returns the cached
        // value once one is set.
        return new DeviceIdentity();
    }

    public static String get(Context context) {
        return getDeviceId(context);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept throwing any Throwable. The RuntimeException
        // return type is never produced; it exists so that callers can write throw sneakyThrow(e)
        // and satisfy flow analysis.
        throw (T) thrown;
    }
}
