/*
 * Binds an item layout with a follow icon, a video image and three text views. bind casts the root
 * to ConstraintLayout, looks up six children in a fixed order and throws a NullPointerException
 * naming the first one missing. Five of those children are kept along with the root, and the three
 * text views are also exposed under a second field name. The a method forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowVideoBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvEpCurrent;

  /**
   * Alias of tvEpCurrent; both fields hold one view.
   */
  public final TextView currentEpisodeText;

  @NonNull
  public final TextView tvName;

  /**
   * Alias of tvName; both fields hold one view.
   */
  public final TextView nameText;

  @NonNull
  public final TextView tvTotalCurrent;

  /**
   * Alias of tvTotalCurrent; both fields hold one view.
   */
  public final TextView totalText;

  public FollowVideoBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFollow, @NonNull ImageView ivVideo,
      @NonNull TextView tvEpCurrent, @NonNull TextView tvName, @NonNull TextView tvTotalCurrent) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivVideo = ivVideo;
    this.tvEpCurrent = tvEpCurrent;
    this.currentEpisodeText = tvEpCurrent;
    this.tvName = tvName;
    this.nameText = tvName;
    this.tvTotalCurrent = tvTotalCurrent;
    this.totalText = tvTotalCurrent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowVideoBinding2 a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static FollowVideoBinding2 bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every child is present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // id tracks the lookup in progress. For example, if ivFollow and ivVideo are found but
    // llBottomPlay is not, the message names llBottomPlay and the three text views are never
    // searched.
    missingId: {
      id = R.id.ivFollow;
      AppCompatImageView ivFollow =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = R.id.llBottomPlay;
      LinearLayout llBottomPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomPlay == null) {
        break missingId;
      }

      id = R.id.tvEpCurrent;
      TextView tvEpCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpCurrent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalCurrent;
      TextView tvTotalCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrent == null) {
        break missingId;
      }

      return new FollowVideoBinding2(rootLayout, ivFollow, ivVideo, tvEpCurrent,
          tvName, tvTotalCurrent);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
