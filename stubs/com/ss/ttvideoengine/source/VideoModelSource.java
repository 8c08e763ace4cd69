// Stand-in for the video engine's play source (com.ss.ttvideoengine.source.VideoModelSource), built
// by the SDK copy PlayerUtils for the stand-in TTVideoEngine, which plays nothing and reads none of it.
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.BareVideoModel;

public final class VideoModelSource {
    public static final class Builder {
        public Builder setVid(String vid) { return this; }

        public Builder setVideoModel(BareVideoModel model) { return this; }

        public Builder setResolution(Resolution resolution) { return this; }

        public VideoModelSource build() { return new VideoModelSource(); }
    }
}
