// Stand-in for ByteDance AppLog's crash types (com.bytedance.applog): a bit set in which bit 1 means
// Java crashes.
package com.bytedance.applog.exception;

public final class AppCrashType {
    public static final int JAVA = 1;

    public static boolean hasJavaCrashType(int types) {
        return (types & JAVA) != 0;
    }
}
