/*
 * Gives HomeFragment typed access to the views of fragment_home: bind looks up each child by id
 * once and passes them into the constructor in order, and getRoot hands back the top layout for
 * the fragment to show.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.zenvovia.now.R;

/** fragment_home: the home list with its search bar and the "continue watching" bar (HomeFragment). */
public final class FragmentHomeBinding implements ViewBinding {

  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  public final LinearLayout searchBg;
  /**
   * StateLayout switches its content between loading, empty, error and content views.
   */
  public final StateLayout stateLayout;
  public final RecyclerView recycler;
  public final ProgressBar progressBar;
  /**
   * Declared as a plain View, so only View methods reach it without a cast.
   */
  public final View floatPlayBg;
  public final ImageView floatPlayImage;
  public final TextView floatPlayTitle;
  public final TextView floatPlayDes;
  public final ImageView floatPlayRightPlay;

  /**
   * Stores the views it is given and looks nothing up; the parameter order must match the argument
   * order in bind.
   */
  public FragmentHomeBinding(@NonNull final ConstraintLayout root,
      @NonNull final LinearLayout searchBg,
      @NonNull final StateLayout stateLayout,
      @NonNull final RecyclerView recycler,
      @NonNull final ProgressBar progressBar,
      @NonNull final View floatPlayBg,
      @NonNull final ImageView floatPlayImage,
      @NonNull final TextView floatPlayTitle,
      @NonNull final TextView floatPlayDes,
      @NonNull final ImageView floatPlayRightPlay) {
    this.root = root;
    this.searchBg = searchBg;
    this.stateLayout = stateLayout;
    this.recycler = recycler;
    this.progressBar = progressBar;
    this.floatPlayBg = floatPlayBg;
    this.floatPlayImage = floatPlayImage;
    this.floatPlayTitle = floatPlayTitle;
    this.floatPlayDes = floatPlayDes;
    this.floatPlayRightPlay = floatPlayRightPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull final View rootView) {
    // Each lookup searches the root's children for one id; adding a view to the layout means
    // adding a field, a constructor parameter and a lookup here, all in the same position.
    return new FragmentHomeBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.searchBg),
        ViewBindings.findChildViewById(rootView, R.id.stateLayout),
        ViewBindings.findChildViewById(rootView, R.id.recycler),
        ViewBindings.findChildViewById(rootView, R.id.progressBar),
        ViewBindings.findChildViewById(rootView, R.id.floatPlayBg),
        ViewBindings.findChildViewById(rootView, R.id.floatPlayImage),
        ViewBindings.findChildViewById(rootView, R.id.floatPlayTitle),
        ViewBindings.findChildViewById(rootView, R.id.floatPlayDes),
        ViewBindings.findChildViewById(rootView, R.id.floatPlayRightPlay));
  }
}
