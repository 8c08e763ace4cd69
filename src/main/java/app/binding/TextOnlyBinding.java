/*
 * Binds a layout whose root is itself a TextView, so rootView and text end up holding the same
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {

  public final TextView rootView;

  public final TextView text;

  public TextOnlyBinding(final TextView rootView, final TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull final View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds in Java; a
    // root that is not a TextView fails with ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final TextView text = (TextView) rootView;
    return new TextOnlyBinding((TextView) rootView, text);
  }
}
