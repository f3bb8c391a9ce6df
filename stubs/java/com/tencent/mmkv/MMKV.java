// Stand-in for MMKV (com.tencent.mmkv). The served package holds Android native libraries that do not
// load here, so this replaces it with plain Java. Written from this project's callers (App.kt,
// MMKVUtil.kt, MMKVUtilKt.kt): initialize(context), defaultMMKV(), decodeString/Int/Long/Float/Bool/
// StringSet(key, default) and putString/Int/Long/Float/Boolean/StringSet(key, value).commit().
// Values are typed and kept in memory and in one file, <root>/mmkv.default (root: <files dir>/mmkv),
// written through on every put (to a temporary file, then renamed), and read back at the next start.
// A key read as another type than it was stored with gives the default.
package com.tencent.mmkv;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MMKV {
    private static final String TAG = "MMKV";
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final HashMap<String, Object> values = new HashMap<>();
    private boolean lastSaveOk = true;

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the storage root to <files dir>/mmkv and returns it. */
    public static synchronized String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.isDirectory() && !root.mkdirs()) Log.w(TAG, "cannot create " + root);
        rootDir = root.getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("call MMKV.initialize(context) first");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    // ---- reads ----

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    // ---- writes (each is saved at once; commit() reports whether the file write worked) ----

    public MMKV putString(String key, String value) {
        return put(key, value);
    }

    public MMKV putInt(String key, int value) {
        return put(key, value);
    }

    public MMKV putLong(String key, long value) {
        return put(key, value);
    }

    public MMKV putFloat(String key, float value) {
        return put(key, value);
    }

    public MMKV putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public MMKV putStringSet(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public synchronized boolean commit() {
        return lastSaveOk;
    }

    // ---- storage ----

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized MMKV put(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        lastSaveOk = save();
        return this;
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(new HashMap<>(values));
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + tmp, e);
            return false;
        }
        if (!tmp.renameTo(file)) {
            Log.w(TAG, "cannot replace " + file);
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.isFile()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object o = in.readObject();
            if (o instanceof Map) values.putAll((Map<String, Object>) o);
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            Log.w(TAG, "cannot read " + file + "; starting empty", e);
        }
    }
}
