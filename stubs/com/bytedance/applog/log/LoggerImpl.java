// Stand-in for ByteDance AppLog's logger (com.bytedance.applog): errors go to the Android log.
package com.bytedance.applog.log;

import android.util.Log;

public final class LoggerImpl {
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void error(String msg, Throwable e, Object... args) {
        Log.e("AppLog", args.length == 0 ? msg : String.format(msg, args), e);
    }
}
