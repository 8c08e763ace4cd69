/*
 * Binds an item layout with a lock image, a Lottie animation and an index text. bind looks up the
 * three by id in that order and throws a NullPointerException naming the first one missing;
 * otherwise it builds the binding. Each child is stored under two field names, and the root under
 * both rootView and rootLayout. The a method forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvovia.now.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayingLockItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root cast twice, once for each parameter.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivLock;

  public final ImageView lockIcon;

  @NonNull
  public final LottieAnimationView ivPlaying;

  public final LottieAnimationView playingAnimation;

  @NonNull
  public final TextView tvIndex;

  public final TextView indexText;

  public PlayingLockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView ivPlaying, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivLock = ivLock;
    this.lockIcon = ivLock;
    this.ivPlaying = ivPlaying;
    this.playingAnimation = ivPlaying;
    this.tvIndex = tvIndex;
    this.indexText = tvIndex;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingLockItemBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static PlayingLockItemBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // id holds the id being searched, so a layout lacking only tvIndex, for example, produces a
    // message naming tvIndex.
    missingId: {
      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPlaying;
      LottieAnimationView ivPlaying =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new PlayingLockItemBinding((ConstraintLayout) rootView, rootLayout, ivLock, ivPlaying,
          tvIndex);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
