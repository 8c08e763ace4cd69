package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

public final class FrameImageBinding implements LayoutBinding {

  @NonNull
  public final FrameLayout root;

  public final FrameLayout flCover;

  public final ImageView state;

  /**
   * There is no bind method. root and flCover share a type, so swapping them in a call still
   * compiles.
   */
  public FrameImageBinding(@NonNull final FrameLayout root, @NonNull final FrameLayout flCover,
      @NonNull final ImageView state) {
    this.root = root;
    this.flCover = flCover;
    this.state = state;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
