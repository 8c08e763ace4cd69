// Stand-in for the video engine's stream description (com.ss.ttvideoengine.model.BareVideoInfo),
// built by the SDK copy PlayerUtils; it keeps the resolution, the one field read back.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.List;

public final class BareVideoInfo {
    final Resolution resolution;

    BareVideoInfo(Resolution resolution) {
        this.resolution = resolution;
    }

    /** Only the resolution is kept; the other stream details have no use without an engine. */
    public static final class Builder {
        private Resolution resolution = Resolution.Undefine;

        public Builder spadea(String auth) { return this; }

        public Builder duration(long duration) { return this; }

        public Builder mediaType(int type) { return this; }

        public Builder urls(List<String> urls) { return this; }

        public Builder fileHash(String hash) { return this; }

        public Builder bitrate(long bitrate) { return this; }

        public Builder resolution(Resolution resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder vWidth(int width) { return this; }

        public Builder vHeight(int height) { return this; }

        public Builder format(String format) { return this; }

        public Builder codecType(String codec) { return this; }

        public BareVideoInfo build() {
            return new BareVideoInfo(resolution);
        }
    }
}
