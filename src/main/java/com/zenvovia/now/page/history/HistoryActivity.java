/*
 * Hosts a two-page tab screen. createBinding inflates activity_history and insists on four views.
 * initView then disables swiping, keeps both pages alive, clears the tab icon tint and fills the
 * pager. Each page's fragment class is picked from its factory's kind, and a TabLayoutMediator
 * titles the tabs through HistoryTabTitles kind 5.
 */
package com.zenvovia.now.page.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.mefragment.MeFragment;
import app.player.VideoFragment;
import app.history.FollowListFragment;
import app.history.PlayListFragment;
import app.binding.TabPagerBinding;
import app.main.IxdaTraPagerAdapter;

import com.zenvovia.now.R;
import com.zenvovia.now.page.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


import androidx.viewbinding.ViewBindings;

import base.BindingFragment;


import y.HistoryTabTitles;

public final class HistoryActivity extends BaseActivity<TabPagerBinding> {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final TabPagerBinding createBinding() {
        // Inflated with no parent and not attached; the returned binding's root is this view, cast
        // to ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // i10 follows each lookup so the exception names the first missing id; for example,
        // tabLayout if ivBack exists but tabLayout does not.
        int i10 = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i10);
        if (imageView != null) {
            i10 = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, i10);
            if (tabLayout != null) {
                i10 = R.id.tvTitle;
                if (((TextView) ViewBindings.findChildViewById(inflate, i10)) != null) {
                    i10 = R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, i10);
                    if (viewPager2 != null) {
                        return new TabPagerBinding((ConstraintLayout) inflate, imageView, tabLayout, viewPager2);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initData() {
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initListener() {
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initView() {
        ((TabPagerBinding) getBinding()).c.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 4));
        ((TabPagerBinding) getBinding()).f.setUserInputEnabled(false);
        ((TabPagerBinding) getBinding()).f.setOffscreenPageLimit(2);
        ((TabPagerBinding) getBinding()).d.setTabIconTint(null);
        // Two pages with an offscreen limit of 2 keep both fragments created, and with swiping
        // disabled only tab taps or code change the page.
        Fragment[] fragments = new Fragment[2];
        // The factory's kind decides which fragment class fills each tab.
        BindingFragment firstTab;
        // Kind 13 selects PlayListFragment; any other kind, for example 0, falls through to
        // VideoFragment.
        switch (PlayListFragment.factory.getKind()) {
            case 13:
                firstTab = new PlayListFragment();
                break;
            default:
                firstTab = new VideoFragment();
                break;
        }
        fragments[0] = firstTab;
        Fragment secondTab;
        // Same rule for the second tab: 13 gives FollowListFragment, anything else MeFragment.
        switch (FollowListFragment.factory.getKind()) {
            case 13:
                secondTab = new FollowListFragment();
                break;
            default:
                secondTab = new MeFragment();
                break;
        }
        fragments[1] = secondTab;
        ((TabPagerBinding) getBinding()).pager.setAdapter(new IxdaTraPagerAdapter(new java.util.ArrayList<Object>(java.util.Arrays.asList(fragments)), this, 0));
        // Must follow setAdapter, because attach() throws IllegalStateException when the
        // ViewPager2 has no adapter. Passing false turns off autoRefresh, so the tabs are not
        // rebuilt if the adapter's data changes later.
        new TabLayoutMediator(((TabPagerBinding) getBinding()).tabs, ((TabPagerBinding) getBinding()).pager, false, new HistoryTabTitles(this, 5)).attach();
    }
}
