/*
 * Carries the episode sheet's views: a root LinearLayout, an image, a progress bar, a
 * RecyclerView, a tab strip, two text views and a pager, each stored once under its own name.
 * getRoot returns that root for ViewBinding callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** fragment_video_list_bottom: the episode list sheet; VideoListDialogFragment looks the views up itself. */
public final class VideoListBottomBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  public final ImageView ivImage;
  public final ProgressBar pb;
  public final RecyclerView recyclerCategory;
  public final TabLayout tabLayout;
  public final TextView tvDes;
  public final TextView tvTitle;
  public final ViewPager2 viewPager;

  public VideoListBottomBinding(@NonNull final LinearLayout root,
      @NonNull final ImageView ivImage,
      @NonNull final ProgressBar pb,
      @NonNull final RecyclerView recyclerCategory,
      @NonNull final TabLayout tabLayout,
      @NonNull final TextView tvDes,
      @NonNull final TextView tvTitle,
      @NonNull final ViewPager2 viewPager) {
    this.root = root;
    this.ivImage = ivImage;
    this.pb = pb;
    this.recyclerCategory = recyclerCategory;
    this.tabLayout = tabLayout;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root LinearLayout as a plain View.
    return root;
  }
}
