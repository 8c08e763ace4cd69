/*
 * View binding for the drama player page. bind casts the given root to ConstraintLayout and looks
 * up four children by id, and getRoot returns that root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.zenvovia.now.R;

/** fragment_viewpager_video: the player page of a drama (VideoPageFragment; also read as WatchAllBinding). */
public final class VideoPageBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public final ImageView btnLikeIt;
  public final ImageView btnList;
  public final LinearLayout llWatchAll;
  public final LottieAnimationView lottieFinger;

  public VideoPageBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView btnLikeIt,
      @NonNull final ImageView btnList,
      @NonNull final LinearLayout llWatchAll,
      @NonNull final LottieAnimationView lottieFinger) {
    this.root = root;
    this.btnLikeIt = btnLikeIt;
    this.btnList = btnList;
    this.llWatchAll = llWatchAll;
    this.lottieFinger = lottieFinger;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VideoPageBinding bind(@NonNull final View rootView) {
    // findChildViewById searches below the root and yields null for an id not found. A root that
    // is not a ConstraintLayout throws ClassCastException.
    return new VideoPageBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.btnLikeIt),
        ViewBindings.findChildViewById(rootView, R.id.btnList),
        ViewBindings.findChildViewById(rootView, R.id.llWatchAll),
        ViewBindings.findChildViewById(rootView, R.id.lottieFinger));
  }
}
