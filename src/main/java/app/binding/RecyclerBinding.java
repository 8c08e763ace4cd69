/*
 * Inflates activity_coins_record without a parent and exposes its ConstraintLayout root, an
 * ImageView and a RecyclerView as typed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.zenvovia.now.R;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {

  public final ImageView image;

  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout root;

  public final RecyclerView list;

  public final RecyclerView recycler;

  public RecyclerBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView image,
      @NonNull final RecyclerView list) {
    this.root = root;
    this.image = image;
    // ivBack and image share one ImageView, and recycler and list share one RecyclerView.
    this.ivBack = image;
    this.list = list;
    this.recycler = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the unattached layout root,
    // which the caller must place itself.
    final View rootView = inflater.inflate(R.layout.activity_coins_record, null, false);
    // The generic return of findChildViewById is inferred as ImageView and RecyclerView from the
    // constructor's parameters, so no casts are written.
    return new RecyclerBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.ivBack),
        ViewBindings.findChildViewById(rootView, R.id.recycler));
  }
}
