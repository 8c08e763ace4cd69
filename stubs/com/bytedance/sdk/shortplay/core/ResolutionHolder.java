// Stand-in for the short-drama SDK's chosen-resolution holder (core.ResolutionHolder), read by the
// SDK copy PlayerUtils. Null: no resolution chosen.
package com.bytedance.sdk.shortplay.core;

import com.ss.ttvideoengine.Resolution;

public final class ResolutionHolder {
    public static Resolution resolution;
}
