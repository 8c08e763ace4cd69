/*
 * Shows activity_guide and sends clicks on the bg view to a_2 kind 3. Three seconds after onCreate
 * it runs d_2 kind 19 on the main thread. Back press finishes the activity with a fade.
 */
package com.zenvovia.now.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.d_2;

import com.applovin.mediation.nativeAds.a_2;
import com.zenvovia.now.R;

public final class GuideActivity extends Activity {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        finish();
        // From API 34, overrideActivityTransition with type 1 (OVERRIDE_TRANSITION_CLOSE) replaces
        // overridePendingTransition, which is deprecated there and still used on older versions.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(1, R.anim.page_fade_in, R.anim.page_fade_out);
        } else {
            overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.bg).setOnClickListener(new a_2(this, 3));
        new Handler(Looper.getMainLooper()).postDelayed(new d_2(this, 19), 3000L);
    }
}
