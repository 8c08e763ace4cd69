package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a SeekBar and the FrameLayout flProgress. There is no bind method, so callers supply all
 * three views.
 */
public final class SeekProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final SeekBar seekBar;

  public SeekProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
