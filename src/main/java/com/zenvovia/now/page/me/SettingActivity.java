/*
 * Builds a screen from activity_setting, and createBinding fails fast if any of six views is
 * missing. initData fills in the version text from the installed package's versionName, mirrors
 * UserPrefs.isAutoUnlockIxdaTra in f's selected state and attaches SettingClickListener kind 3 to
 * f. initView gives g, d and c kinds 0, 1 and 2.
 */
package com.zenvovia.now.page.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.mefragment.SettingClickListener;
import app.binding.SettingBinding;
import app.prefs.UserPrefs;

import com.zenvovia.now.R;
import com.zenvovia.now.page.base.BaseActivity;

import androidx.viewbinding.ViewBindings;


public final class SettingActivity extends BaseActivity<SettingBinding> {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final SettingBinding createBinding() {
        // Inflated with no parent; the root is cast to ConstraintLayout for the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // i10 tracks each id in turn, so a missing tvVersion, for example, is the id named in the
        // exception.
        int i10 = R.id.btnPrivacyPolicy;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i10);
        if (relativeLayout != null) {
            i10 = R.id.btnTermsOfService;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i10);
            if (relativeLayout2 != null) {
                i10 = R.id.ivAuto;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i10);
                if (imageView != null) {
                    i10 = R.id.ivBack;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i10);
                    if (imageView2 != null) {
                        i10 = R.id.tvTitle;
                        if (((TextView) ViewBindings.findChildViewById(inflate, i10)) != null) {
                            i10 = R.id.tvVersion;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
                            if (textView != null) {
                                return new SettingBinding((ConstraintLayout) inflate, relativeLayout, relativeLayout2, imageView, imageView2, textView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initData() {
        try {
            // getPackageInfo declares the checked NameNotFoundException, which is why this block
            // is wrapped; versionName fills the format argument of R.string.version.
            String string = getString(R.string.version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            ((SettingBinding) getBinding()).h.setText(string);
            ((SettingBinding) getBinding()).f.setSelected(UserPrefs.isAutoUnlockIxdaTra());
            ((SettingBinding) getBinding()).f.setOnClickListener(new SettingClickListener(this, 3));
        } catch (Throwable throwable) {
            // rethrow passes the original throwable on unchanged, so callers see
            // NameNotFoundException or the runtime error itself, not a wrapper.
            throw rethrow(throwable);
        }
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initListener() {
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initView() {
        ((SettingBinding) getBinding()).g.setOnClickListener(new SettingClickListener(this, 0));
        ((SettingBinding) getBinding()).d.setOnClickListener(new SettingClickListener(this, 1));
        ((SettingBinding) getBinding()).c.setOnClickListener(new SettingClickListener(this, 2));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable is thrown as it is. At the call
        // site T is inferred as RuntimeException, which lets a checked exception escape undeclared
        // and lets throw rethrow(...) compile even though it never returns normally.
        throw (T) thrown;
    }
}
