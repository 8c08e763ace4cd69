/*
 * Inflates activity_main without a parent and exposes its ConstraintLayout root, a FrameLayout, a
 * TabLayout and a ViewPager2. Each of the three children appears under two field names that share
 * one reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.now.R;

public final class TabFrameBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public final FrameLayout stateContainer;

  public final FrameLayout bannerAd;

  public final TabLayout tabs;

  public final TabLayout tabLayout;

  public final ViewPager2 pager;

  public final ViewPager2 viewPager;

  public TabFrameBinding(@NonNull final ConstraintLayout root,
      @NonNull final FrameLayout stateContainer, @NonNull final TabLayout tabs,
      @NonNull final ViewPager2 pager) {
    this.root = root;
    this.stateContainer = stateContainer;
    // bannerAd and stateContainer are the same FrameLayout, the one found under the bannerAd id.
    this.bannerAd = stateContainer;
    this.tabs = tabs;
    // tabLayout repeats tabs and viewPager repeats pager.
    this.tabLayout = tabs;
    this.pager = pager;
    this.viewPager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TabFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the detached layout root is returned for the
    // caller to attach.
    final View rootView = inflater.inflate(R.layout.activity_main, null, false);
    // The three lookups follow the constructor's parameter order, and their generic results are
    // inferred as FrameLayout, TabLayout and ViewPager2.
    return new TabFrameBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.bannerAd),
        ViewBindings.findChildViewById(rootView, R.id.tabLayout),
        ViewBindings.findChildViewById(rootView, R.id.viewPager));
  }
}
