/*
 * Typed static wrappers over the default MMKV instance; every call fetches it again through
 * store(), so nothing is held here and MMKV.initialize must come first. Primitives and strings map
 * to MMKV's own encode/decode pairs. Objects go through one shared Gson instance: putObject writes
 * them as JSON and getObject parses them back. A value must be read with the getter that matches
 * the type it was stored with.
 */
package com.common.utils.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;

/**
 * Key-value store on the default MMKV (MMKV.initialize must have run). Objects are kept as Gson
 * JSON. Keys are listed in CacheKey.
 */
public class CacheManager {
    private static final Gson GSON = new Gson();

    private static MMKV store() {
        return MMKV.defaultMMKV();
    }

    public static void putString(String key, String value) {
        store().encode(key, value);
    }

    /**
     * "" when nothing is stored.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * defaultValue is returned when the key is absent.
     */
    public static String getString(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }

    public static void putInteger(String key, int value) {
        store().encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        store().encode(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return store().decodeLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public static void putObject(String key, Object value) {
        // A null value is written as the JSON text "null", which getObject parses back to null.
        store().encode(key, GSON.toJson(value));
    }

    /**
     * null when nothing is stored under the key or the stored text does not parse as the class.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        // A null default lets a missing key and a stored empty string both count as nothing
        // stored.
        String json = store().decodeString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Valid JSON of another shape can still parse, into an object whose unmatched fields
            // keep their defaults.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void clearForKey(String key) {
        // Removes whatever value of any type is stored under the key.
        store().removeValueForKey(key);
    }
}
