// Stand-in for ByteDance AppLog's auto-track event types (com.bytedance.applog; a(int, int)):
// whether a bit set of event types holds the given type.
package com.bytedance.applog.event;

public final class AutoTrackEventType {
    public static boolean a(int types, int type) {
        return (types & type) != 0;
    }
}
