// Stand-in for MMKV (its native library does not load on the JVM): a pure-Java key-value store kept
// in <filesDir>/mmkv/mmkv.default as a properties file. Values are stored as text; the file is
// read on first use and rewritten (via a temporary file) after every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String sRootDir;
    private static MMKV sDefault;
    private final File mFile;
    private Properties mValues;

    private MMKV(File file) {
        mFile = file;
    }

    /**
     * Sets up the root dir under the context's files dir and returns its path.
     */
    public static synchronized String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        if (!root.getAbsolutePath().equals(sRootDir)) {
            sRootDir = root.getAbsolutePath();
            sDefault = null;
        }
        return sRootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (sRootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(new File(sRootDir, "mmkv.default"));
        }
        return sDefault;
    }

    /**
     * Stores the value; a null value removes the key.
     */
    public boolean encode(String key, String value) {
        return value == null ? remove(key) : put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values().getProperty(key, defaultValue);
    }

    /**
     * A stored value that does not parse as an int, such as "true" from encode(key, boolean),
     * gives defaultValue here. The real MMKV keeps values in a binary memory-mapped file and does
     * not parse text.
     */
    public int decodeInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(decodeString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return Long.parseLong(decodeString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = decodeString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public float decodeFloat(String key, float defaultValue) {
        try {
            return Float.parseFloat(decodeString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    public synchronized void clearAll() {
        values().clear();
        save();
    }

    private synchronized boolean put(String key, String value) {
        values().setProperty(key, value);
        return save();
    }

    private synchronized boolean remove(String key) {
        values().remove(key);
        return save();
    }

    private Properties values() {
        if (mValues == null) {
            mValues = new Properties();
            if (mFile.isFile()) {
                try (InputStream in = new FileInputStream(mFile)) {
                    mValues.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mValues;
    }

    private boolean save() {
        mFile.getParentFile().mkdirs();
        File tmp = new File(mFile.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            mValues.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return tmp.renameTo(mFile);
    }
}
