/*
 * Holds a ConstraintLayout root with a Button, two ImageViews, a FrameLayout and a StateLayout. It
 * has no bind or inflate method, so the caller must pass every view to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drake.statelayout.StateLayout;

import androidx.viewbinding.ViewBinding;

public final class StateFrameBinding implements ViewBinding {

  public final Button button;

  public final Button btnHaha;

  public final ImageView image;

  public final ImageView btnLikeIt;

  public final ImageView ivLoading;

  public final ImageView btnList;

  @NonNull
  public final ConstraintLayout root;

  public final FrameLayout state;

  public final StateLayout stateContainer;

  public final StateLayout stateLayout;

  public StateFrameBinding(@NonNull final ConstraintLayout root, @NonNull final Button button,
      @NonNull final ImageView image, @NonNull final ImageView ivLoading,
      @NonNull final FrameLayout state, @NonNull final StateLayout stateContainer) {
    this.root = root;
    this.button = button;
    // btnHaha is the same Button as button.
    this.btnHaha = button;
    this.image = image;
    // btnLikeIt repeats image and btnList repeats ivLoading; each pair refers to a single
    // ImageView.
    this.btnLikeIt = image;
    this.ivLoading = ivLoading;
    this.btnList = ivLoading;
    this.state = state;
    this.stateContainer = stateContainer;
    // stateLayout and stateContainer hold one StateLayout, separate from the FrameLayout in state.
    this.stateLayout = stateContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
