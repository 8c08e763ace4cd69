/*
 * Holds a root view and two FrameLayouts given by the caller and returns the root from getRoot.
 * The constructor takes topFrame before bottomFrame, so callers must pass them in that order to
 * avoid swapping the fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class OverlayFramesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout topFrame;

  // The image view is accepted but not kept.
  public OverlayFramesBinding(@NonNull View rootView, @NonNull AppCompatImageView topImage,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
