package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

public final class SearchBinding implements LayoutBinding {

  public final ImageView clear;

  public final ConstraintLayout content;

  public final EditText input;

  public final ImageView search;

  @NonNull
  public final ConstraintLayout root;

  public final RecyclerView list;

  /**
   * There is no bind method. root and content are both ConstraintLayouts, and clear and search are
   * both ImageViews, so swapped arguments still compile.
   */
  public SearchBinding(@NonNull final ConstraintLayout root,
      @NonNull final ConstraintLayout content, @NonNull final EditText input,
      @NonNull final ImageView clear, @NonNull final ImageView search,
      @NonNull final RecyclerView list) {
    this.root = root;
    this.content = content;
    this.input = input;
    this.clear = clear;
    this.search = search;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
