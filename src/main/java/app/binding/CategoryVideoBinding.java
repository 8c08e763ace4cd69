/*
 * Gives typed access to a ConstraintLayout row that holds an ImageView, a RecyclerView and two
 * TextViews. bind looks each child up in a fixed order and stops at the first one that is absent,
 * throwing an exception that names its id; otherwise it passes all four to the constructor. Two of
 * the views are exposed under two field names that point at the same object, and a forwards to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.now.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryVideoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public final TextView description;

  public final ImageView image;

  public final ImageView ivVideoImage;

  public final RecyclerView list;

  public final RecyclerView recyclerCategory;

  @NonNull
  public final TextView name;

  public CategoryVideoBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView image, @NonNull final RecyclerView list,
      @NonNull final TextView description, @NonNull final TextView name) {
    this.root = root;
    this.image = image;
    // ivVideoImage and image are the same ImageView, so a change made through either is seen
    // through the other.
    this.ivVideoImage = image;
    this.list = list;
    // recyclerCategory is the list field under a second name; both refer to one RecyclerView.
    this.recyclerCategory = list;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CategoryVideoBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static CategoryVideoBinding bind(@NonNull final View rootView) {
    // Casting before any lookup means a root of another type fails with ClassCastException before
    // any missing child is reported.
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

      id = R.id.recyclerCategory;
      final RecyclerView recyclerCategory;
      recyclerCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.tvDes;
      final TextView tvDes;
      tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      final TextView tvName;
      tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CategoryVideoBinding(root, image, recyclerCategory, tvDes,
          tvName);
    }
    // id still holds the last id tried, so if only tvDes is absent the message names tvDes;
    // getResourceName turns the int into its package:type/entry name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
