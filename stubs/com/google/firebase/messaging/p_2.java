// Stand-in for a Firebase Cloud Messaging internal: a queue of topic operations saved
// to SharedPreferences under a key, entries joined by a separator.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class p_2 {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public p_2(SharedPreferences prefs, String key, String separator) {
        this.a = prefs;
        this.b = key;
        this.c = separator;
    }
}
