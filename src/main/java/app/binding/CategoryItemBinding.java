/*
 * Wraps an inflated category item layout. bind looks up three required children by id under the
 * given root and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * stores them in final fields next to the root, cast to ConstraintLayout. The a method only
 * forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory;

  /**
   * Refers to the same TextView as tvCategory, because the constructor assigns both fields from
   * one argument.
   */
  public final TextView categoryText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewFlagOther;

  public CategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategory, @NonNull TextView tvMore, @NonNull View viewFlagOther) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.categoryText = tvCategory;
    this.tvMore = tvMore;
    this.viewFlagOther = viewFlagOther;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before breaking out on null, so after the block id names the
    // missing view. For example, if tvCategory is found but tvMore is not, the message carries the
    // resource name of R.id.tvMore.
    missingId: {
      id = R.id.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.viewFlagOther;
      View viewFlagOther = ViewBindings.findChildViewById(rootView, id);
      if (viewFlagOther == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout fails here with ClassCastException.
      return new CategoryItemBinding((ConstraintLayout) rootView, tvCategory, tvMore,
          viewFlagOther);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
