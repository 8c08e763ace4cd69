/*
 * Binds a LinearLayout with a RecyclerView, a category TextView and a divider View. bind looks up
 * recyclerSub, tvCategory and viewFlagOther in that order and throws a NullPointerException naming
 * the first id that is absent; otherwise it builds the binding. a forwards to bind.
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

public final class SubCategoryBinding implements ViewBinding {

  public final TextView category;

  public final View divider;

  public final RecyclerView list;

  public final RecyclerView recyclerSub;

  @NonNull
  public final LinearLayout root;

  public SubCategoryBinding(@NonNull final LinearLayout root, @NonNull final RecyclerView list,
      @NonNull final TextView category, @NonNull final View viewFlagOther) {
    this.root = root;
    this.list = list;
    // recyclerSub and list refer to the same RecyclerView.
    this.recyclerSub = list;
    this.category = category;
    // divider stores the view found under viewFlagOther.
    this.divider = viewFlagOther;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SubCategoryBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static SubCategoryBinding bind(@NonNull final View rootView) {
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
      // No cast is applied, so any View subclass found under viewFlagOther is accepted.
      viewFlagOther = ViewBindings.findChildViewById(rootView, id);
      if (viewFlagOther == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new SubCategoryBinding((LinearLayout) rootView, recyclerSub, tvCategory,
          viewFlagOther);
    }
    // If recyclerSub is found but tvCategory is not, id is R.id.tvCategory and the message names
    // it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
