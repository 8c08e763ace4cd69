package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * This class has no bind method, so the caller must supply the image and list views directly to
 * the constructor.
 */
public final class RecyclerBinding implements LayoutBinding {

  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  public final RecyclerView list;

  public RecyclerBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView image,
      @NonNull final RecyclerView list) {
    this.root = root;
    this.image = image;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
