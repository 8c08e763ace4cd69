// Stand-in for an internal of the video engine (com.ss.ttvideoengine.preRender.PreRenderController),
// called under its short member name by app/dispatch/DispatchRunnable. Nothing is rendered here.
package com.ss.ttvideoengine.preRender;

import com.ss.ttvideoengine.TTVideoEngine;

public class PreRenderController {
    public static void a(PreRenderController controller, TTVideoEngine engine) {
    }
}
