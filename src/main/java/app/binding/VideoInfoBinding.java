/*
 * Binds a ConstraintLayout video item with an ImageView and three TextViews. bind casts the root,
 * looks up four ids in order and throws a NullPointerException naming the first one that is
 * absent; otherwise it passes the views to the constructor. a forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoInfoBinding implements ViewBinding {

  public final TextView count;

  public final TextView description;

  public final ImageView image;

  public final ImageView ivVideoImage;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  public VideoInfoBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView image, @NonNull final TextView count,
      @NonNull final TextView description, @NonNull final TextView title) {
    this.root = root;
    this.image = image;
    // ivVideoImage and image are one ImageView under two names.
    this.ivVideoImage = image;
    this.count = count;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VideoInfoBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static VideoInfoBinding bind(@NonNull final View rootView) {
    // Casting before the lookups means a root of the wrong type throws ClassCastException before
    // any child is checked.
    final ConstraintLayout root = (ConstraintLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivVideoImage;
      final ImageView image;
      image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // tvMaxCountEp fills the count field, tvVideoDes fills description and tvVideoName fills
      // title, matching the constructor order image, count, description, title.
      id = R.id.tvMaxCountEp;
      final TextView tvMaxCountEp;
      tvMaxCountEp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCountEp == null) {
        break missingId;
      }

      id = R.id.tvVideoDes;
      final TextView tvVideoDes;
      tvVideoDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDes == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      final TextView tvVideoName;
      tvVideoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new VideoInfoBinding(root, image, tvMaxCountEp, tvVideoDes,
          tvVideoName);
    }
    // If ivVideoImage and tvMaxCountEp are found but tvVideoDes is not, id is R.id.tvVideoDes here
    // and the message names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
