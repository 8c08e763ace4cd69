/*
 * Builds a screen of fourteen buttons from activity_upload_data and wires click listeners in
 * initView. Ten buttons pass this activity and kinds 0 to 9 to UploadLanguageClickListener, and
 * three get LanguageClickListener kinds 1 to 3. switchLanguage saves a language code in
 * TokenPrefs, sets it on PSSDK, shows loading, and asks PSSDK for a feed list whose result goes to
 * FeedListCacheListener along with the same code.
 */
package com.zenvovia.now.page.me;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.mefragment.FeedListCacheListener;
import app.mefragment.UploadLanguageClickListener;
import app.binding.UploadDataBinding;
import app.prefs.TokenPrefs;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.zenvovia.now.R;
import com.zenvovia.now.page.base.BaseActivity;

import ads.LanguageClickListener;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;


public final class UploadDataActivity extends BaseActivity<UploadDataBinding> {
    /**
     * Assigned in a static block rather than inline, so it is not a compile-time constant and
     * callers read the field at run time.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public UploadDataActivity() {
        new ArrayList<>();
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final UploadDataBinding createBinding() {
        // Inflated with no parent; the root is cast to LinearLayout for the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_upload_data, null, false);
        // i10 is updated before each lookup so the exception names the first missing id; for
        // example, if btn1 through btn11 exist but btnJo1 does not, the message names btnJo1.
        int i10 = R.id.btn1;
        Button button = (Button) ViewBindings.findChildViewById(inflate, i10);
        if (button != null) {
            i10 = R.id.btn10;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, i10);
            if (button2 != null) {
                i10 = R.id.btn11;
                Button button3 = (Button) ViewBindings.findChildViewById(inflate, i10);
                if (button3 != null) {
                    i10 = R.id.btn2;
                    Button button4 = (Button) ViewBindings.findChildViewById(inflate, i10);
                    if (button4 != null) {
                        i10 = R.id.btn3;
                        Button button5 = (Button) ViewBindings.findChildViewById(inflate, i10);
                        if (button5 != null) {
                            i10 = R.id.btn4;
                            Button button6 = (Button) ViewBindings.findChildViewById(inflate, i10);
                            if (button6 != null) {
                                i10 = R.id.btn5;
                                Button button7 = (Button) ViewBindings.findChildViewById(inflate, i10);
                                if (button7 != null) {
                                    i10 = R.id.btn6;
                                    Button button8 = (Button) ViewBindings.findChildViewById(inflate, i10);
                                    if (button8 != null) {
                                        i10 = R.id.btn7;
                                        if (((Button) ViewBindings.findChildViewById(inflate, i10)) != null) {
                                            i10 = R.id.btn8;
                                            Button button10 = (Button) ViewBindings.findChildViewById(inflate, i10);
                                            if (button10 != null) {
                                                i10 = R.id.btn9;
                                                Button button11 = (Button) ViewBindings.findChildViewById(inflate, i10);
                                                if (button11 != null) {
                                                    i10 = R.id.btnJo1;
                                                    Button button12 = (Button) ViewBindings.findChildViewById(inflate, i10);
                                                    if (button12 != null) {
                                                        i10 = R.id.btnJo2;
                                                        Button button13 = (Button) ViewBindings.findChildViewById(inflate, i10);
                                                        if (button13 != null) {
                                                            i10 = R.id.btnJo3;
                                                            Button button14 = (Button) ViewBindings.findChildViewById(inflate, i10);
                                                            if (button14 != null) {
                                                                // Buttons are passed in lookup order, not numeric
                                                                // order, with btn10 and btn11 right after btn1.
                                                                return new UploadDataBinding((LinearLayout) inflate, button, button2, button3, button4, button5, button6, button7, button8, button10, button11, button12, button13, button14);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName gives the full package:type/entry name of
        // that id.
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initData() {
    }

    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initListener() {
    }

    /**
     * Ten buttons share UploadLanguageClickListener and are told apart only by the kind number 0
     * to 9 passed with this activity. Three more use LanguageClickListener kinds 1 to 3, which
     * receive no activity reference. Changing a button's behaviour means changing its kind here or
     * the listener's handling of that kind.
     */
    @Override // com.zenvovia.now.page.base.BaseActivity
    public final void initView() {
        ((UploadDataBinding) getBinding()).c.setOnClickListener(new UploadLanguageClickListener(this, 0));
        ((UploadDataBinding) getBinding()).g.setOnClickListener(new UploadLanguageClickListener(this, 1));
        ((UploadDataBinding) getBinding()).h.setOnClickListener(new UploadLanguageClickListener(this, 2));
        ((UploadDataBinding) getBinding()).i.setOnClickListener(new UploadLanguageClickListener(this, 3));
        ((UploadDataBinding) getBinding()).j.setOnClickListener(new UploadLanguageClickListener(this, 4));
        ((UploadDataBinding) getBinding()).k.setOnClickListener(new UploadLanguageClickListener(this, 5));
        ((UploadDataBinding) getBinding()).l.setOnClickListener(new UploadLanguageClickListener(this, 6));
        ((UploadDataBinding) getBinding()).m.setOnClickListener(new UploadLanguageClickListener(this, 7));
        ((UploadDataBinding) getBinding()).d.setOnClickListener(new UploadLanguageClickListener(this, 8));
        ((UploadDataBinding) getBinding()).f.setOnClickListener(new UploadLanguageClickListener(this, 9));
        ((UploadDataBinding) getBinding()).n.setOnClickListener(new LanguageClickListener(1));
        ((UploadDataBinding) getBinding()).o.setOnClickListener(new LanguageClickListener(2));
        ((UploadDataBinding) getBinding()).p.setOnClickListener(new LanguageClickListener(3));
    }

    /**
     * Saves the code first, then applies it to PSSDK, then shows loading and starts
     * requestFeedList. No step checks whether str equals the current language, so repeating a code
     * still triggers a new request. The loading state set here is not cleared within this method.
     */
    public final void switchLanguage(String str) {
        TokenPrefs.setLanguage(str);
        PSSDK.setContentLanguage(str);
        setLoading(true);
        // FeedListCacheListener receives this activity and the requested str, so when PSSDK
        // delivers the result it sees the code captured here rather than whatever language is
        // current by then.
        PSSDK.requestFeedList(1, 500, new FeedListCacheListener(this, str));
    }
}
