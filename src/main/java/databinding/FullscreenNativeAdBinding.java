/*
 * Holds the views of the fullscreen_native_ad layout: inflate creates the layout with no parent
 * and passes it to bind, which finds the four children by id and stores them with the root in
 * public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvovia.now.R;

/** fullscreen_native_ad: the full-screen native ad page with its countdown (AdCountdownTimer). */
public final class FullscreenNativeAdBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * Field order matches the constructor and the lookups in bind: recycler_ad_view, tvCountdown,
   * tvCountdownInst, ivClose.
   */
  public final RecyclerView recyclerAdView;
  public final TextView tvCountdown;
  public final TextView tvCountdownInst;
  public final ImageView ivClose;

  public FullscreenNativeAdBinding(@NonNull final ConstraintLayout root,
      @NonNull final RecyclerView recyclerAdView,
      @NonNull final TextView tvCountdown,
      @NonNull final TextView tvCountdownInst,
      @NonNull final ImageView ivClose) {
    this.root = root;
    this.recyclerAdView = recyclerAdView;
    this.tvCountdown = tvCountdown;
    this.tvCountdownInst = tvCountdownInst;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FullscreenNativeAdBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied to a container, and the caller
    // adds getRoot to its own hierarchy.
    return bind(inflater.inflate(R.layout.fullscreen_native_ad, null, false));
  }

  @NonNull
  public static FullscreenNativeAdBinding bind(@NonNull final View rootView) {
    // The root is cast to ConstraintLayout, so a layout whose top view has another type throws
    // ClassCastException here.
    return new FullscreenNativeAdBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.recycler_ad_view),
        ViewBindings.findChildViewById(rootView, R.id.tvCountdown),
        ViewBindings.findChildViewById(rootView, R.id.tvCountdownInst),
        ViewBindings.findChildViewById(rootView, R.id.ivClose));
  }
}
