/*
 * Holds a ConstraintLayout root, a FrameLayout and a SeekBar, all passed in by the caller; nothing
 * here finds or inflates views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SeekProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * Alias of flProgress; both fields hold one view.
   */
  public final FrameLayout nativeLayout1;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Alias of seekBar; the two names differ only in letter case.
   */
  public final SeekBar seekbar;

  public SeekProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.nativeLayout1 = flProgress;
    this.seekBar = seekBar;
    this.seekbar = seekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
