// Stand-in for the short-drama SDK's episode holder (core.detail.PlayerViewHolder), made by the SDK
// copy EpisodeAdapter. There is no video engine here: it shows the episode number of its item.
package com.bytedance.sdk.shortplay.core.detail;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.core.Episode;

public final class PlayerViewHolder extends EpisodeViewHolder {
    private Episode episode;

    public PlayerViewHolder(View view, EpisodeAdapter adapter, PSSDK.DetailPageConfig config, DetailCallback callback) {
        super(view);
    }

    @Override
    public void bind(DetailItem item) {
        episode = ((EpisodeItem) item).episode;
        ((TextView) itemView).setText("EP " + episode.index);
    }

    @Override
    public void activate() {
    }

    @Override
    public Episode getEpisode() {
        return episode;
    }

    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
