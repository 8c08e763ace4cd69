/*
 * Binds a layout whose root is itself the FrameLayout container. No children are looked up, and
 * rootView, container and layoutAdContainer all refer to the one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public final FrameLayout layoutAdContainer;

  public FrameRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.layoutAdContainer = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRootBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass both casts and be stored
    // in every field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;
    return new FrameRootBinding((FrameLayout) rootView, container);
  }
}
