/*
 * Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV): its native library cannot load on the JVM.
 * Each store keeps its values as text in one file under <filesDir>/mmkv/<id>, rewritten on every
 * change, so values outlive the process. Only the members the app calls are here.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.ReentrantLock;

public final class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();
    private final ReentrantLock lock = new ReentrantLock();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    /** Sets the root directory (<filesDir>/mmkv) and forgets opened stores, which re-read their files. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        instances.clear();
        return rootDir;
    }

    public static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, SINGLE_PROCESS_MODE);
    }

    /**
     * The mode argument is ignored in this stub, so a store opened with MULTI_PROCESS_MODE gets no
     * coordination between processes, unlike MMKV, which keeps a multi-process store consistent
     * across processes.
     */
    public static synchronized MMKV mmkvWithID(String id, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, id));
            instances.put(id, kv);
        }
        return kv;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) values.remove(key); else values.setProperty(key, value);
        return save();
    }

    private synchronized boolean save() {
        File dir = file.getParentFile();
        dir.mkdirs();
        File tmp = new File(dir, file.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, float value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, double value) { return put(key, String.valueOf(value)); }

    public synchronized String decodeString(String key) { return values.getProperty(key); }
    public synchronized String decodeString(String key, String defaultValue) { return values.getProperty(key, defaultValue); }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public synchronized long decodeLong(String key, long defaultValue) {
        try { return Long.parseLong(values.getProperty(key)); } catch (NumberFormatException e) { return defaultValue; }
    }

    public synchronized boolean containsKey(String key) { return values.containsKey(key); }
    public synchronized long count() { return values.size(); }
    /** Not in MMKV: callers ask whether a store holds any key. */
    public boolean isEmpty() { return count() == 0; }
    /** Not in MMKV: callers ask whether a store holds any key. */
    public boolean isNotEmpty() { return count() != 0; }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public void removeValueForKey(String key) { put(key, null); }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) values.remove(key);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Copies every store's file into dstDir; returns how many were copied. */
    public static synchronized long backupAllToDirectory(String dstDir) {
        long count = 0;
        File[] files = rootDir == null ? null : new File(rootDir).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile() && !file.getName().endsWith(".tmp") && copy(file, new File(dstDir, file.getName()))) count++;
        }
        return count;
    }

    /** Replaces each store found in srcDir with its copy there, open stores included; returns how many. */
    public static synchronized long restoreAllFromDirectory(String srcDir) {
        long count = 0;
        File[] files = new File(srcDir).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (!file.isFile() || !copy(file, new File(rootDir, file.getName()))) continue;
            MMKV kv = instances.get(file.getName());
            if (kv != null) {
                synchronized (kv) {
                    kv.values.clear();
                    kv.values.putAll(new MMKV(kv.file).values);
                }
            }
            count++;
        }
        return count;
    }

    private static boolean copy(File from, File to) {
        to.getParentFile().mkdirs();
        try {
            java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * This stub's lock is only an in-process ReentrantLock, unlike MMKV, whose lock also holds
     * across processes.
     */
    public void lock() { lock.lock(); }
    public void unlock() { lock.unlock(); }
    /**
     * The body is empty in this stub, unlike MMKV, where sync flushes the store to its file; here
     * save already writes the whole file on each change.
     */
    public void sync() { }
}
