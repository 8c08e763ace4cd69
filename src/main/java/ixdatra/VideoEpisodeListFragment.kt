/*
 * Reads the episode list from the fragment arguments and hands it to a private grid adapter. Each
 * cell's lock state is worked out when the cell is bound. A tap then posts the matching event on
 * the shared EventBus, and the fragment itself never handles the choice.
 */
package ixdatra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayingLockItemBinding
import channel.EventBus
import com.zenvovia.now.R
import com.zenvovia.now.data.PurchaseVideoEvent
import com.zenvovia.now.data.SelectVideoEvent
import com.zenvovia.now.data.VideoDetailBean

/**
 * One page (up to 25 episodes, argument "data") of the episode list: a 5-column grid of
 * item_video_select showing each number, a lock past the free episodes, and the playing mark on
 * the current one. A free episode posts SelectVideoEvent, a locked one PurchaseVideoEvent.
 */
class VideoEpisodeListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the arguments or the "data" list are missing, the list is empty, so the grid shows no
        // cells instead of failing.
        val episodes = arguments?.let { BundleCompat.getParcelableArrayList(it, "data", VideoDetailBean::class.java) }.orEmpty()
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = EpisodeAdapter(episodes)
        }
    }

    private class EpisodeAdapter(val episodes: List<VideoDetailBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = episodes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_select, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = episodes[position]
            // The binding is made again over the recycled item view on each bind. Every visibility
            // and the selected state are set here, so a reused cell keeps nothing from its old
            // episode.
            val binding = PlayingLockItemBinding.bind(holder.itemView)
            // An episode is free up to freeEpisodes and locked after it: with freeEpisodes 10,
            // episode 10 is free and episode 11 is locked.
            val locked = bean.index > bean.freeEpisodes
            binding.tvIndex.text = bean.index.toString()
            binding.ivLock.visibility = if (locked) View.VISIBLE else View.GONE
            // The selected episode shows the playing mark in place of its number.
            binding.tvIndex.visibility = if (bean.isSelect) View.GONE else View.VISIBLE
            binding.ivPlaying.visibility = if (bean.isSelect) View.VISIBLE else View.GONE
            binding.rootLayout.isSelected = bean.isSelect
            // The listener keeps this bind's bean and locked flag, and a later bind of the cell
            // replaces it.
            holder.itemView.setOnClickListener {
                EventBus.post(if (locked) PurchaseVideoEvent(bean.index) else SelectVideoEvent(bean.index))
            }
        }
    }
}
