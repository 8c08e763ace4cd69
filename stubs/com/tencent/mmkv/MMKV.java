// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library cannot load in a JVM:
// a key-value store per id, persisted in the application's SharedPreferences of that name.
// Members carry the names the callers use (the short ones put the default before the key).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one store per id, cached in a process-wide map, each backed by the application's
 * SharedPreferences file named "mmkv_" plus the id. MMKV throws until MMKV.initialize has run, and
 * it keeps its data in memory-mapped files; this stub needs no initialization and finds the
 * application through ActivityThread by reflection.
 */
public final class MMKV {
    private static final Map<String, MMKV> OPEN = new HashMap<>();
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MMKV: no application context", e);
        }
    }

    public static synchronized MMKV mmkvWithID(String id) {
        MMKV kv = OPEN.get(id);
        if (kv == null) {
            kv = new MMKV(app().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
            OPEN.put(id, kv);
        }
        return kv;
    }

    public static MMKV r(String id) { return mmkvWithID(id); }

    public static MMKV defaultMMKV() { return mmkvWithID("mmkv.default"); }

    public static MMKV h() { return defaultMMKV(); }

    public boolean decodeBool(String key, boolean def) { return prefs.getBoolean(key, def); }

    public int decodeInt(String key, int def) { return prefs.getInt(key, def); }

    public String decodeString(String key) { return prefs.getString(key, null); }

    public boolean encode(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }

    public boolean b(String key, boolean def) { return decodeBool(key, def); }

    public int c(int def, String key) { return decodeInt(key, def); }

    public long d(long def, String key) { return prefs.getLong(key, def); }

    public String g(String key) { return decodeString(key); }

    /** Reads a Parcelable stored by {@link #l}; null when absent. */
    public Parcelable e(String key) {
        String s = prefs.getString(key, null);
        if (s == null) return null;
        byte[] bytes = Base64.decode(s, Base64.NO_WRAP);
        Parcel p = Parcel.obtain();
        try {
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            return p.readParcelable(MMKV.class.getClassLoader());
        } finally {
            p.recycle();
        }
    }

    public boolean j(int value, String key) { return prefs.edit().putInt(key, value).commit(); }

    public boolean k(long value, String key) { return prefs.edit().putLong(key, value).commit(); }

    public boolean l(String key, Parcelable value) {
        Parcel p = Parcel.obtain();
        try {
            p.writeParcelable(value, 0);
            return prefs.edit().putString(key, Base64.encodeToString(p.marshall(), Base64.NO_WRAP)).commit();
        } finally {
            p.recycle();
        }
    }

    public boolean m(String key, String value) { return prefs.edit().putString(key, value).commit(); }

    public boolean n(String key, boolean value) { return encode(key, value); }
}
