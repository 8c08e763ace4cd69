package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import ui.RootViewProvider;

public final class PagerStateBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Arguments come in the order root, state layout, pager, which differs from the field order.
   */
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
}
