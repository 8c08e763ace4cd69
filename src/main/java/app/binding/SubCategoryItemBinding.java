/*
 * Binds a LinearLayout item that holds a RecyclerView, a category TextView and a divider View,
 * using the same three ids in the same order as SubCategoryBinding. bind throws a
 * NullPointerException naming the first id that is absent; a forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.now.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubCategoryItemBinding implements ViewBinding {

  public final TextView category;

  public final View divider;

  public final RecyclerView list;

  public final RecyclerView recyclerSub;

  @NonNull
  public final LinearLayout root;

  public SubCategoryItemBinding(@NonNull final LinearLayout root,
      @NonNull final RecyclerView list, @NonNull final TextView category,
      @NonNull final View viewFlagOther) {
    this.root = root;
    this.list = list;
    // list and recyclerSub are two names for one RecyclerView.
    this.recyclerSub = list;
    this.category = category;
    // divider receives the view passed in as viewFlagOther.
    this.divider = viewFlagOther;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SubCategoryItemBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static SubCategoryItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerSub;
      final RecyclerView recyclerSub;
      recyclerSub = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSub == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      final TextView tvCategory;
      tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.viewFlagOther;
      final View viewFlagOther;
      // The view is kept as a plain View, so whatever widget class carries this id is accepted.
      viewFlagOther = ViewBindings.findChildViewById(rootView, id);
      if (viewFlagOther == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a wrong root type shows up only once every
      // child has been found.
      return new SubCategoryItemBinding((LinearLayout) rootView, recyclerSub, tvCategory,
          viewFlagOther);
    }
    // With recyclerSub and tvCategory present but viewFlagOther absent, id is R.id.viewFlagOther
    // at the break and the message names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
