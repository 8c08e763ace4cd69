/*
 * View binding for the YouTube player screen. inflate builds the layout and hands it to bind,
 * which casts the root to ConstraintLayout and looks up the player, progress bar, back button and
 * countdown by id. getRoot returns that root for the activity's content view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zenvovia.now.R;
import com.zenvovia.now.weight.RewardCountDownView;

/** activity_youtube_player: the YouTube player screen (YouTubePlayerActivity). */
public final class YouTubePlayerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public final YouTubePlayerView youTubePlayerView;
  public final ProgressBar progressBar;
  public final ImageView ivBack;
  public final RewardCountDownView rewardCountDownView;

  public YouTubePlayerBinding(@NonNull final ConstraintLayout root,
      @NonNull final YouTubePlayerView youTubePlayerView,
      @NonNull final ProgressBar progressBar,
      @NonNull final ImageView ivBack,
      @NonNull final RewardCountDownView rewardCountDownView) {
    this.root = root;
    this.youTubePlayerView = youTubePlayerView;
    this.progressBar = progressBar;
    this.ivBack = ivBack;
    this.rewardCountDownView = rewardCountDownView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static YouTubePlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the root's layout_ attributes
    // take effect only once a caller adds the view to a container.
    return bind(inflater.inflate(R.layout.activity_youtube_player, null, false));
  }

  @NonNull
  public static YouTubePlayerBinding bind(@NonNull final View rootView) {
    // Each child lookup returns null when its id is absent under the root.
    return new YouTubePlayerBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.youTubePlayerView),
        ViewBindings.findChildViewById(rootView, R.id.progressBar),
        ViewBindings.findChildViewById(rootView, R.id.ivBack),
        ViewBindings.findChildViewById(rootView, R.id.rewardCountDownView));
  }
}
