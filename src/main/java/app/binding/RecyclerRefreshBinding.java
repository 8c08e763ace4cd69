/*
 * Binds a layout whose root is a PageRefreshLayout with a required RecyclerView child. bind casts
 * the root, finds R.id.recycler and throws a NullPointerException naming it when absent. The root
 * is stored three times, as rootView, refreshLayout and page.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.zenvovia.now.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  public final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recycler;

  public RecyclerRefreshBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.page = refreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // even if the recycler exists. The same object is cast again for rootView in the return.
    PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new RecyclerRefreshBinding((PageRefreshLayout) rootView, refreshLayout, recycler);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
