/*
 * Holds a LinearLayout root with an ImageView, a RecyclerView and two TextViews. It has no bind or
 * inflate method, so the caller must find each view and pass it to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {

  public final TextView han;

  public final ImageView image;

  public final RecyclerView list;

  @NonNull
  public final LinearLayout root;

  public final TextView title;

  public ListItemBinding(@NonNull final LinearLayout root, @NonNull final ImageView image,
      @NonNull final RecyclerView list, @NonNull final TextView title,
      @NonNull final TextView han) {
    // Each field is stored as given; the constructor does not check that the views lie under root.
    this.root = root;
    this.image = image;
    this.list = list;
    this.title = title;
    this.han = han;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
