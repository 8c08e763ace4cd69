/*
 * Holds a ConstraintLayout root with an ImageView, a TabLayout and a ViewPager2. It has no factory
 * method, so the caller passes every view to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {

  public final ImageView image;

  public final ImageView c;

  @NonNull
  public final ConstraintLayout root;

  public final ViewPager2 pager;

  public final ViewPager2 f;

  public final TabLayout tabs;

  public final TabLayout d;

  public TabPagerBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView image,
      @NonNull final TabLayout tabs, @NonNull final ViewPager2 pager) {
    this.root = root;
    this.image = image;
    // c holds the same ImageView as image, d the same TabLayout as tabs, and f the same ViewPager2
    // as pager.
    this.c = image;
    this.tabs = tabs;
    this.d = tabs;
    this.pager = pager;
    this.f = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
