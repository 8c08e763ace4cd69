// Stand-in for the short-drama SDK's episode list item (core.detail.EpisodeItem), made by the SDK copy
// EpisodeAdapter.
package com.bytedance.sdk.shortplay.core.detail;

import com.bytedance.sdk.shortplay.core.Episode;

public final class EpisodeItem implements DetailItem {
    public final Episode episode;

    public EpisodeItem(Episode episode) {
        this.episode = episode;
    }

    @Override
    public int getType() {
        return 1;
    }
}
