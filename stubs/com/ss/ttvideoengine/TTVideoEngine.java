// Stand-in for the video engine (com.ss.ttvideoengine.TTVideoEngine), named by the SDK copies in
// com.bytedance.sdk.shortplay.core. No video is decoded here (the stand-in player in
// com.bytedance.sdk.shortplay.api plays without an engine), so the settings have no effect.
package com.ss.ttvideoengine;

import android.content.Context;

import com.ss.ttvideoengine.source.VideoModelSource;

public class TTVideoEngine {
    public TTVideoEngine(Context context, int type) {
    }

    public static String getEngineVersion() {
        return "stand-in";
    }

    public void setIntOption(int key, int value) {
    }

    public void setLooping(boolean looping) {
    }

    public void setStrategySource(VideoModelSource source) {
    }
}
