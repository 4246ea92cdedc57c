package app.core;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The device's keys, kept in the Android keystore: an EC P-256 key that signs licence
 * challenges, and an AES key that encrypts values stored in preferences.
 */
public final class RememberHelper {
    /** Held by every user of the signing key, so a reload never overlaps a use. */
    public static final Object keyLock = new Object();
    /** The signing key entry once loaded; cleared to force a reload. */
    public static volatile KeyStore.PrivateKeyEntry cachedKeyEntry;

    static final String SIGNING_ALIAS = "np_device_sign_v1";
    static final String STORAGE_ALIAS = "np_device_store_v1";

    private static KeyStore keyStore() throws Exception {
        if (Security.getProvider("AndroidKeyStore") == null) {
            // Only where Android's keystore cannot be had (the JVM host): see stubs/.
            AndroidKeyStoreStandIn.install();
        }
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        return ks;
    }

    /**
     * The signing key entry, created on first use. reload skips the cached entry and reads the
     * keystore again.
     */
    public static KeyStore.PrivateKeyEntry getSigningKeyEntry(boolean reload) throws Exception {
        KeyStore.PrivateKeyEntry cached = cachedKeyEntry;
        if (cached != null && !reload) {
            return cached;
        }
        KeyStore ks = keyStore();
        if (!ks.containsAlias(SIGNING_ALIAS)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
            generator.initialize(new KeyGenParameterSpec.Builder(SIGNING_ALIAS, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .build());
            generator.generateKeyPair();
        }
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) ks.getEntry(SIGNING_ALIAS, null);
        cachedKeyEntry = entry;
        return entry;
    }

    private static SecretKey storageKey() throws Exception {
        KeyStore ks = keyStore();
        if (!ks.containsAlias(STORAGE_ALIAS)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(STORAGE_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return generator.generateKey();
        }
        return ((KeyStore.SecretKeyEntry) ks.getEntry(STORAGE_ALIAS, null)).getSecretKey();
    }

    /** AES-GCM with the storage key; Base64 (no wrap) of the 12-byte IV followed by the ciphertext. */
    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, storageKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to encrypt a stored value", e);
        }
    }

    /** Compose's createCompositionCoroutineScope: the scope that rememberCoroutineScope keeps. */
    public static TaskScope createCoroutineScope(androidx.compose.runtime.Composer composer) {
        return new TaskScope(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
    }

    /** Same as createCoroutineScope. */
    public static TaskScope rememberScope(androidx.compose.runtime.Composer composer) {
        return createCoroutineScope(composer);
    }

    /** The value that encrypt gave, or null when it cannot be read back. */
    public static String decrypt(String encoded) {
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, storageKey(), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** HexEncoder.bottomSpacer under the name the backup screen's rows (ScreenContent variant 0) call. */
    public static void footer(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        HexEncoder.bottomSpacer(modifier, composer, changed);
    }

    /** The flow as a read-only StateFlow (ProfileListViewModel's state). */
    public static kotlinx.coroutines.flow.StateFlow asReadOnly(kotlinx.coroutines.flow.MutableStateFlow flow) {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(flow);
    }

    /** {@link #render} under the policy group editor's name ({@link PolicyGroupContent}). */
    public static void card(String title, ValueSupplier onBack, boolean flag1, boolean flag2, Object slot1, Object slot2, Object slot3,
            Object slot4, Object slot5, Content actions, UiComposer composer, int changed, int defaults) {
        render(title, onBack, flag1, flag2, slot1, slot2, slot3, slot4, slot5, actions, composer, changed, defaults);
    }

    /**
     * The editors' top bar (the custom config and proxy chain editors' {@link ProxyChainComposable}):
     * the title, back (onBack) and the actions; the flags and the five unset slots are not read.
     */
    public static void render(String title, ValueSupplier onBack, boolean flag1, boolean flag2, Object slot1, Object slot2, Object slot3,
            Object slot4, Object slot5, Content actions, UiComposer composer, int changed, int defaults) {
        ServerEditorUi.TopBar(title, onBack, actions, composer, 0);
    }

    /** The labeled input that {@link LabeledInput} restarts: in no file and built by nothing, so this only throws. */
    public static void labeledInput(InputConfig config, String name, UiModifier modifier, kotlin.jvm.functions.Function1 onClick,
            kotlin.jvm.functions.Function1 onLongClick, InputShape shape, InputBorder border, Composer composer, int changed, int changed1) {
        throw new UnsupportedOperationException("RememberHelper.labeledInput is in no file");
    }
}
