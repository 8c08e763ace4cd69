/*
 * Binds a FrameLayout whose only required child is the RecyclerView with id recyclerSub. bind
 * looks that id up and either returns a binding or throws a NullPointerException that names the
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.now.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFrameBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  public final RecyclerView list;

  public final RecyclerView recyclerSub;

  public RecyclerFrameBinding(@NonNull final FrameLayout root, @NonNull final RecyclerView list) {
    this.root = root;
    this.list = list;
    // recyclerSub and list point at the same RecyclerView.
    this.recyclerSub = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerFrameBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerSub;
      final RecyclerView recyclerSub;
      recyclerSub = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSub == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing recyclerSub is reported even
      // when the root is not a FrameLayout.
      return new RecyclerFrameBinding((FrameLayout) rootView, recyclerSub);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
