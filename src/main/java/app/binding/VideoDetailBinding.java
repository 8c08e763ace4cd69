/*
 * Bundles the player screen's views, passed in through the constructor, for code that needs them
 * together; getRoot returns the ConstraintLayout that holds them. Two extra fields repeat views
 * already held: followView is btnLikeIt and resolutionView is btnResolution, both set at the end
 * of the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.drake.statelayout.StateLayout;
import com.zenvovia.now.weight.autosize.AutofitTextView;

/** activity_video_detail: the drama player screen; VideoDetailActivity looks the views up itself. */
public final class VideoDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public final FrameLayout bannerAd;
  public final ImageView btnLikeIt;
  public final ImageView btnList;
  public final ImageView btnResolution;
  public final FrameLayout flContainer;
  public final Group groupBtn;
  public final StateLayout stateLayout;
  /**
   * tvResolution is a separate text view from btnResolution; nothing here ties their contents
   * together.
   */
  public final AutofitTextView tvResolution;
  /** The follow and resolution buttons under the names the player's handlers read. */
  public final ImageView followView;
  public final ImageView resolutionView;

  public VideoDetailBinding(@NonNull final ConstraintLayout root,
      @NonNull final FrameLayout bannerAd,
      @NonNull final ImageView btnLikeIt,
      @NonNull final ImageView btnList,
      @NonNull final ImageView btnResolution,
      @NonNull final FrameLayout flContainer,
      @NonNull final Group groupBtn,
      @NonNull final StateLayout stateLayout,
      @NonNull final AutofitTextView tvResolution) {
    this.root = root;
    this.bannerAd = bannerAd;
    this.btnLikeIt = btnLikeIt;
    this.btnList = btnList;
    this.btnResolution = btnResolution;
    this.flContainer = flContainer;
    this.groupBtn = groupBtn;
    this.stateLayout = stateLayout;
    this.tvResolution = tvResolution;
    // These are the same ImageView objects, so a change of image or state made through one name
    // shows through the other.
    this.followView = btnLikeIt;
    this.resolutionView = btnResolution;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
