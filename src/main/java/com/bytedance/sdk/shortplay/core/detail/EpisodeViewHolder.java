/*
 * Base holder for detail page items: subclasses must implement bind and activate, while lifecycle,
 * resolution and index hooks default to doing nothing, isPlaying to false and getEpisode to null.
 */
package com.bytedance.sdk.shortplay.core.detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.core.Episode;
import com.ss.ttvideoengine.Resolution;

public abstract class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public EpisodeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(DetailItem item);

    public abstract void activate();

    public void setResolution(Resolution resolution) {
    }

    public void release() {
    }

    public void onIndexChanged(int index) {
    }

    public void onPause() {
    }

    public boolean isPlaying() {
        return false;
    }

    /**
     * EpisodeAdapter.getCurrentEpisode returns this value directly, so holders that don't override
     * it report no episode.
     */
    public Episode getEpisode() {
        return null;
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

}
