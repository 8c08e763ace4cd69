// Stand-in for the short-drama SDK's logger (core.Logger), used by the SDK copy PlayerUtils.
package com.bytedance.sdk.shortplay.core;

import android.util.Log;

public final class Logger {
    public static void log(String msg) {
        Log.d("PSSDK", msg);
    }

    public static void log(String msg, Throwable t) {
        Log.d("PSSDK", msg, t);
    }
}
