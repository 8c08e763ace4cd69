/*
 * Inflates activity_search without a parent and exposes as typed fields its root, an inner
 * ConstraintLayout, the EditText, two ImageViews and a RecyclerView. The constructor stores each
 * view once and gives two of them a second field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.now.R;

public final class SearchBinding implements ViewBinding {

  public final ImageView clear;

  /**
   * content comes from the layoutRoot id inside the inflated tree, not from the tree's root view.
   */
  public final ConstraintLayout content;

  public final EditText input;

  public final ImageView search;

  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout root;

  public final RecyclerView list;

  public final RecyclerView recycler;

  public SearchBinding(@NonNull final ConstraintLayout root,
      @NonNull final ConstraintLayout content, @NonNull final EditText input,
      @NonNull final ImageView clear, @NonNull final ImageView search,
      @NonNull final RecyclerView list) {
    this.root = root;
    this.content = content;
    this.input = input;
    this.clear = clear;
    this.search = search;
    // ivClear is the same ImageView as search, the one looked up by the ivClear id.
    this.ivClear = search;
    this.list = list;
    // recycler and list refer to one RecyclerView.
    this.recycler = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** The callers use clear to go back (ivBack) and search to clear the input (ivClear). */
  @NonNull
  public static SearchBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the detached layout root for the caller to
    // attach.
    final View rootView = inflater.inflate(R.layout.activity_search, null, false);
    return new SearchBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.layoutRoot),
        ViewBindings.findChildViewById(rootView, R.id.editText),
        ViewBindings.findChildViewById(rootView, R.id.ivBack),
        ViewBindings.findChildViewById(rootView, R.id.ivClear),
        ViewBindings.findChildViewById(rootView, R.id.recycler));
  }
}
