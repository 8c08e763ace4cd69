// Stand-in for an internal of the video engine (com.ss.ttvideoengine.log.EventSaver), called under
// its short member name by app/dispatch/DispatchRunnable. There is no engine log here: no effect.
package com.ss.ttvideoengine.log;

public class EventSaver {
    public static void a(EventSaver saver, String event) {
    }
}
