/*
 * Reacts to page changes in the main activity's pager: each selection is logged, then pages 0 and
 * 2 apply one set of helper calls and a dark grey tab background, page 1 applies another set with
 * a black background, and any other position only logs.
 */
package app.main;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabFrameBinding;
import app.log.AppLogger;

import com.bumptech.glide.c_2;
import com.zenvovia.now.R;
import com.zenvovia.now.page.MainActivity;
import com.zenvovia.now.page.base.BaseActivity;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public TabPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        AppLogger.debug("onPageSelected, position = " + i, "TabLayout");
        // Requires the activity's binding to be a TabFrameBinding, or the casts below fail.
        BaseActivity mainActivity = this.activity;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    c_2.s(mainActivity);
                    c_2.D(mainActivity);
                    ((TabFrameBinding) mainActivity.getBinding()).tabs.setBackgroundResource(R.color.black_2a2a2a);
                    return;
                }
                return;
            }
            c_2.t(mainActivity);
            c_2.D(mainActivity);
            ((TabFrameBinding) mainActivity.getBinding()).tabs.setBackgroundResource(R.color.black);
            return;
        }
        // Page 0 mirrors page 2.
        c_2.s(mainActivity);
        c_2.D(mainActivity);
        ((TabFrameBinding) mainActivity.getBinding()).tabs.setBackgroundResource(R.color.black_2a2a2a);
    }
}
