// Stand-in for an internal of the video engine (com.ss.ttvideoengine.TTVideoEngineImpl), called under
// its short member names by app/dispatch/DispatchRunnable. There is no engine here: no effect.
package com.ss.ttvideoengine;

import android.view.Surface;

public class TTVideoEngineImpl {
    public static void j(TTVideoEngineImpl engine, SubDesInfoModelProvider provider) {
    }

    public static void g(TTVideoEngineImpl engine, Surface surface) {
    }
}
