// Stand-in for the short-drama SDK's engine pool (core.EnginePool), read by the SDK copy PlayerUtils.
// Nothing is pooled here (there is no video engine), so PlayerUtils builds its own.
package com.bytedance.sdk.shortplay.core;

import com.ss.ttvideoengine.TTVideoEngine;

public final class EnginePool {
    public static TTVideoEngine acquire(Episode episode) {
        return null;
    }
}
