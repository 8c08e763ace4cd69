/*
 * Binds a layout whose root is a single AppCompatTextView, stored as both rootView and textView;
 * the a method forwards to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding2 implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  public TextOnlyBinding2(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding2 a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static TextOnlyBinding2 bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would reach the constructor and be
    // stored in both fields. A root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textView = (AppCompatTextView) rootView;
    return new TextOnlyBinding2((AppCompatTextView) rootView, textView);
  }
}
