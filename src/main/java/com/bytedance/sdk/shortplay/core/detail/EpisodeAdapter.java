/*
 * Backs the detail page list with one item per episode and creates a view holder for each item. A
 * view type of 2 gets a black placeholder, and every other type gets a player holder wired to the
 * adapter, config and callback. Every created holder is kept in holders. The holder bound at
 * selectedIndex is activated and becomes currentHolder, which is the target of getCurrentEpisode
 * and setVisible. selectedIndex must therefore be set before that position is bound.
 */
package com.bytedance.sdk.shortplay.core.detail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.core.Episode;
import com.pssdk.publish_module.R;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public final PSSDK.DetailPageConfig config;

    private final DetailCallback callback;

    /**
     * Positions match adapter positions. In full mode, position i holds episode index i + 1.
     */
    public final List<DetailItem> items = new ArrayList<>();
    /**
     * Nothing in this class removes holders from this list.
     */
    public final List<EpisodeViewHolder> holders = new ArrayList<>();

    public EpisodeViewHolder currentHolder;
    /**
     * -1 means no position is selected, so binding activates nothing.
     */
    public int selectedIndex = -1;

    boolean visible = true;

    public EpisodeAdapter(ShortPlay ixdaTra, PSSDK.DetailPageConfig config, DetailCallback callback) {
        this.config = config;
        this.callback = callback;
        // config must be assigned first because populate reads playSingleItem and startPlayIndex.
        populate(ixdaTra);
    }

    // Rebuilds the item list from the given short play
    public final void populate(ShortPlay ixdaTra) {
        items.clear();
        // Single-item mode always ends with exactly one item: the fetched episode whose index
        // equals startPlayIndex, or a new Episode built for that index.
        if (config.playSingleItem) {
            Episode episode = null;
            if (ixdaTra.episodes != null) {
                for (Episode episode1 : ixdaTra.episodes) {
                    if (episode1.index == config.startPlayIndex) {
                        episode = episode1;
                        break;
                    }
                }
                if (episode != null) {
                    items.add(new EpisodeItem(episode));
                }
            }
            if (items.isEmpty()) {
                items.add(new EpisodeItem(new Episode(ixdaTra, config.startPlayIndex)));
            }
            return;
        }
        // A total of 10 creates episodes 1 to 10 at positions 0 to 9. A total of 0 or less leaves
        // the list empty.
        for (int i = 1; i <= ixdaTra.total; i++) {
            items.add(new EpisodeItem(new Episode(ixdaTra, i)));
        }
        if (ixdaTra.episodes == null) {
            return;
        }
        for (Episode episode : ixdaTra.episodes) {
            // Fetched data is merged into the pre-built episode. Index 3 updates position 2, while
            // 0 or anything past the list size is ignored.
            if (episode.index > 0 && episode.index <= items.size()) {
                ((EpisodeItem) items.get(episode.index - 1)).episode.update(episode);
            }
        }
    }

    @Nullable
    public final Episode getCurrentEpisode() {
        // Returns null until some bind has matched selectedIndex.
        if (currentHolder != null) {
            return currentHolder.getEpisode();
        }
        return null;
    }

    public final int indexOfEpisode(int index) {
        // Scanning starts at index - 1 because populate never places an episode earlier than that
        // (single-item mode holds its one episode at 0). Returns -1 when no match is found.
        for (int i = config.playSingleItem ? 0 : index - 1; i < items.size(); i++) {
            // Items of other DetailItem types are skipped.
            DetailItem item = items.get(i);
            if (!(item instanceof EpisodeItem)) {
                continue;
            }
            if (((EpisodeItem) item).episode.index == index) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates EpisodeViewHolder subclasses.
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        viewHolder.bind(items.get(position));
        // Binding other positions leaves currentHolder unchanged.
        if (position == selectedIndex) {
            viewHolder.activate();
            currentHolder = viewHolder;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EpisodeViewHolder holder;
        // Type 2 gets a full-size black FrameLayout with no player.
        if (viewType == 2) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.setBackgroundColor(Color.BLACK);
            holder = new PlaceholderViewHolder(frameLayout);
        } else {
            holder = new PlayerViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.pssdk_play_detail_item,
                            parent,
                            false
                    ),
                    this,
                    config,
                    callback
            );
        }
        holders.add(holder);
        return holder;
    }

    public final void setVisible(boolean visible) {
        // Repeated calls with the same value are ignored. Only a PlayerViewHolder current holder
        // receives the change.
        if (visible == this.visible) {
            return;
        }
        this.visible = visible;
        if (this.currentHolder instanceof PlayerViewHolder) {
            ((PlayerViewHolder) this.currentHolder).setVisible(visible);
        }
    }
}
