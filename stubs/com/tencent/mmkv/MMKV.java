// Stand-in for MMKV (com.tencent:mmkv), whose JNI library cannot load on a JVM.
// A key-value store kept as one JSON file per id under <filesDir>/mmkv, with MMKV's
// per-key expiry (seconds) for the encode overloads that take one.
package com.tencent.mmkv;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static File rootDir;

    private final File file;
    /** key -> {"v": value, "e": expiry millis (0 = never)} */
    private final JSONObject data;

    private MMKV(File file) {
        this.file = file;
        this.data = load(file);
    }

    public static String initialize(Context context) {
        synchronized (INSTANCES) {
            File dir = new File(context.getFilesDir(), "mmkv");
            if (!dir.equals(rootDir)) {
                // a new files dir (e.g. a new test application): stores open from here on live there
                INSTANCES.clear();
            }
            rootDir = dir;
            rootDir.mkdirs();
            return rootDir.getAbsolutePath();
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value, 0); }
    public boolean encode(String key, int value) { return put(key, value, 0); }
    public boolean encode(String key, int value, int expireDurationInSecond) { return put(key, value, expireDurationInSecond); }
    public boolean encode(String key, long value) { return put(key, value, 0); }
    public boolean encode(String key, long value, int expireDurationInSecond) { return put(key, value, expireDurationInSecond); }
    public boolean encode(String key, String value) { return put(key, value, 0); }
    public boolean encode(String key, String value, int expireDurationInSecond) { return put(key, value, expireDurationInSecond); }

    public String decodeString(String key) { return decodeString(key, null); }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public int decodeInt(String key) { return decodeInt(key, 0); }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        // Values keep their JSON type here, so a key written as another type gives the default,
        // whereas MMKV stores untyped bytes and decodes them anyway.
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public void removeValueForKey(String key) {
        synchronized (data) {
            if (key != null && data.remove(key) != null) save();
        }
    }

    /** SharedPreferences.Editor-style removal, as MMKV implements that interface. */
    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    private boolean put(String key, Object value, int expireSeconds) {
        if (key == null) return false;
        synchronized (data) {
            try {
                if (value == null) {
                    data.remove(key);
                } else {
                    JSONObject entry = new JSONObject();
                    entry.put("v", value);
                    entry.put("e", expireSeconds > 0 ? System.currentTimeMillis() + expireSeconds * 1000L : 0L);
                    data.put(key, entry);
                }
                return save();
            } catch (JSONException e) {
                return false;
            }
        }
    }

    private Object get(String key) {
        if (key == null) return null;
        synchronized (data) {
            JSONObject entry = data.optJSONObject(key);
            if (entry == null) return null;
            long expiry = entry.optLong("e", 0L);
            if (expiry > 0 && expiry <= System.currentTimeMillis()) {
                data.remove(key);
                save();
                return null;
            }
            return entry.opt("v");
        }
    }

    /**
     * Each write rewrites the whole file through a temporary file and a rename, whereas MMKV
     * appends to a memory-mapped file.
     */
    private boolean save() {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private static JSONObject load(File file) {
        if (file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int n = 0;
                while (n < bytes.length) {
                    int r = in.read(bytes, n, bytes.length - n);
                    if (r < 0) break;
                    n += r;
                }
                return new JSONObject(new String(bytes, 0, n, StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                // an unreadable file starts empty, as a corrupt MMKV file is reset
            }
        }
        return new JSONObject();
    }
}
