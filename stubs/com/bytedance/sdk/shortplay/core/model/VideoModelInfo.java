// Stand-in for the short-drama SDK's parsed play list (core.model.VideoModelInfo), made by the SDK
// copy PlayerUtils.
package com.bytedance.sdk.shortplay.core.model;

import com.ss.ttvideoengine.model.BareVideoModel;

public final class VideoModelInfo {
    public final BareVideoModel model;

    public VideoModelInfo(BareVideoModel model, long duration) {
        this.model = model;
    }
}
