/*
 * Binds a ConstraintLayout item that shows a follow icon, a video image, a bottom play row and
 * three TextViews. bind resolves six ids in order, keeps five of the views, and throws a
 * NullPointerException naming the first id it cannot find; a forwards to bind. followIcon and
 * videoImage also appear under a second field name that holds the same reference.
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

public final class FollowVideoBinding implements ViewBinding {

  public final AppCompatImageView followIcon;

  public final AppCompatImageView ivFollow;

  public final ImageView videoImage;

  public final ImageView ivVideo;

  public final TextView epCurrent;

  public final TextView name;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView totalCurrent;

  public FollowVideoBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatImageView followIcon, @NonNull final ImageView videoImage,
      @NonNull final TextView epCurrent, @NonNull final TextView name,
      @NonNull final TextView totalCurrent) {
    this.root = root;
    this.followIcon = followIcon;
    // ivFollow is the same AppCompatImageView as followIcon, not a separate view.
    this.ivFollow = followIcon;
    this.videoImage = videoImage;
    // ivVideo and videoImage refer to one ImageView.
    this.ivVideo = videoImage;
    this.epCurrent = epCurrent;
    this.name = name;
    this.totalCurrent = totalCurrent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FollowVideoBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static FollowVideoBinding bind(@NonNull final View rootView) {
    // The cast runs before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child exists.
    final ConstraintLayout root = (ConstraintLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivFollow;
      final AppCompatImageView followIcon;
      // A view that has this id but is of another class fails here with ClassCastException rather
      // than with the missing-view message.
      followIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      final ImageView videoImage;
      videoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // llBottomPlay must exist for bind to succeed, although the constructor takes no argument
      // for it and no field stores it.
      id = R.id.llBottomPlay;
      final LinearLayout llBottomPlay;
      llBottomPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomPlay == null) {
        break missingId;
      }

      id = R.id.tvEpCurrent;
      final TextView epCurrent;
      epCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (epCurrent == null) {
        break missingId;
      }

      id = R.id.tvName;
      final TextView name;
      name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvTotalCurrent;
      final TextView totalCurrent;
      totalCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalCurrent == null) {
        break missingId;
      }

      return new FollowVideoBinding(root, followIcon, videoImage, epCurrent, name,
          totalCurrent);
    }
    // Example: if ivFollow and ivVideo are found but llBottomPlay is not, id is R.id.llBottomPlay
    // at the break and the message names llBottomPlay.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
