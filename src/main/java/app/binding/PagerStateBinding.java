/*
 * Binds a ConstraintLayout root that holds a StateLayout and a ViewPager2. bind looks both up by
 * id and hands them to the constructor, which takes the state layout before the pager.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import androidx.viewbinding.ViewBinding;
import com.zenvovia.now.R;
import androidx.viewbinding.ViewBindings;

public final class PagerStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final StateLayout stateLayout;

  public PagerStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerStateBinding bind(@NonNull final View rootView) {
    // findChildViewById is generic, so each result is typed from the constructor parameter it
    // fills. A view of another type under that id fails with ClassCastException at this call.
    return new PagerStateBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.stateLayout),
        ViewBindings.findChildViewById(rootView, R.id.viewPager));
  }
}
