/*
 * Wraps a ConstraintLayout root and its Banner child as typed fields. bind looks up the required
 * children by id and builds the instance, or throws naming the first child it cannot find; a
 * forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {

  public final Banner banner;

  @NonNull
  public final ConstraintLayout root;

  public BannerBinding(@NonNull final ConstraintLayout root, @NonNull final Banner banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BannerBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static BannerBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The root is cast only after both lookups succeed, so a missing child is reported even when
    // the root is not a ConstraintLayout.
    missingId: {
      id = R.id.banner;
      final Banner banner;
      banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // layout_play must be present for bind to succeed, yet only banner reaches the constructor.
      id = R.id.layout_play;
      final LinearLayout layoutPlay;
      layoutPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      return new BannerBinding((ConstraintLayout) rootView, banner);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
