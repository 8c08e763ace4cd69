// Stand-in for the video engine's video model (com.ss.ttvideoengine.model.BareVideoModel), built
// by the SDK copy PlayerUtils: it answers the resolutions of the streams it was given.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public final class BareVideoModel {
    private final List<BareVideoInfo> infos;

    BareVideoModel(List<BareVideoInfo> infos) {
        this.infos = infos;
    }

    public Resolution[] getSupportResolutions() {
        List<Resolution> list = new ArrayList<>();
        for (BareVideoInfo info : infos) {
            if (info.resolution != Resolution.Undefine && !list.contains(info.resolution)) list.add(info.resolution);
        }
        return list.toArray(new Resolution[0]);
    }

    public static final class Builder {
        private List<BareVideoInfo> infos = new ArrayList<>();

        public Builder vid(String vid) { return this; }

        public Builder duration(long duration) { return this; }

        public Builder setVideoInfos(List<BareVideoInfo> infos) {
            this.infos = infos;
            return this;
        }

        public Builder adaptive(boolean adaptive) { return this; }

        public BareVideoModel build() {
            return new BareVideoModel(infos);
        }
    }
}
