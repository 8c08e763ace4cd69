/*
 * Inflates the activity_rewards layout without a parent and exposes its FrameLayout root and two
 * of its children as typed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.zenvovia.now.R;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  public final FrameLayout flCover;

  public final ImageView state;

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

  @NonNull
  public static FrameImageBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing null as the parent with attachToRoot false returns the layout's own root view
    // unattached, so the caller must attach it or set it as content.
    final View rootView = inflater.inflate(R.layout.activity_rewards, null, false);
    // The generic return type of findChildViewById is inferred from each constructor parameter, so
    // no cast is written.
    return new FrameImageBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.flContainer),
        ViewBindings.findChildViewById(rootView, R.id.ivBack));
  }
}
