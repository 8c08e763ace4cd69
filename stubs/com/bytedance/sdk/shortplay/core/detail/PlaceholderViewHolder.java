// Stand-in for the short-drama SDK's placeholder holder (core.detail.PlaceholderViewHolder), made by
// the SDK copy EpisodeAdapter: an empty frame that shows nothing.
package com.bytedance.sdk.shortplay.core.detail;

import android.widget.FrameLayout;

public final class PlaceholderViewHolder extends EpisodeViewHolder {
    public PlaceholderViewHolder(FrameLayout view) {
        super(view);
    }

    @Override
    public void bind(DetailItem item) {
    }

    @Override
    public void activate() {
    }
}
