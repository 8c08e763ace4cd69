// Stand-in for the short-drama SDK's episode model (core.Episode), used by the SDK copies in this
// package (EpisodeAdapter, PlayerUtils). The stand-in catalogue has no per-episode video data.
package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.core.model.VideoModelInfo;

public class Episode {
    public final int index;
    public String vid;
    public VideoModelInfo videoInfo;

    public Episode(ShortPlay play, int index) {
        this.index = index;
    }

    /** Takes the video data another copy of this episode carries. */
    public void update(Episode other) {
        vid = other.vid;
        videoInfo = other.videoInfo;
    }
}
