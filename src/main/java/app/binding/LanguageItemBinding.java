/*
 * Binds a RelativeLayout row that holds a check ImageView and a label TextView. bind casts the
 * root, looks up ivSelect and then tvLanguage, and throws a NullPointerException naming the first
 * id that is absent; a forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvovia.now.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageItemBinding implements ViewBinding {

  public final ImageView check;

  public final TextView label;

  @NonNull
  public final RelativeLayout root;

  public LanguageItemBinding(@NonNull final RelativeLayout root, @NonNull final ImageView check,
      @NonNull final TextView label) {
    this.root = root;
    this.check = check;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LanguageItemBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull final View rootView) {
    // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
    // before any id is checked.
    final RelativeLayout root = (RelativeLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSelect;
      final ImageView check;
      check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      final TextView label;
      label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LanguageItemBinding(root, check, label);
    }
    // If ivSelect is found but tvLanguage is not, id is R.id.tvLanguage here and the message names
    // it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
