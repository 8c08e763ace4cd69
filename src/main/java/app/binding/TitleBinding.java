/*
 * Binds a ConstraintLayout whose one required child is the tvTitle TextView. bind looks it up and
 * throws a NullPointerException naming tvTitle if it is absent; otherwise it casts the root and
 * builds the binding. a forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public final TextView title;

  public TitleBinding(@NonNull final ConstraintLayout root, @NonNull final TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TitleBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static TitleBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTitle;
      final TextView title;
      title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after the lookup, so a missing tvTitle is reported even when the root
      // is not a ConstraintLayout.
      return new TitleBinding((ConstraintLayout) rootView, title);
    }
    // getResourceName turns the int id into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
