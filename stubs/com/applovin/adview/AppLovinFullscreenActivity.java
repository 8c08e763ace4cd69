// Stand-in for the AppLovin SDK's full-screen ad activity: a plain full-screen ad with a close button.
// Rewarded ads count down first; the reward is granted when the countdown completes. Needs a manifest entry.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class AppLovinFullscreenActivity extends Activity {
    private static final String EXTRA_SHOW = "applovin_show";
    /**
     * Rewarded shows in this stub grant the reward after this fixed countdown, ticked once per
     * second by tick, whereas the AppLovin SDK rewards on the ad's own completion.
     */
    private static final int REWARD_SECONDS = 5;
    private static final SparseArray<Show> SHOWS = new SparseArray<>();
    private static int nextShow;

    private static final class Show {
        MaxAd ad;
        MaxAdListener listener;
        MaxAdRevenueListener revenueListener;
        boolean rewarded;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Show show;
    private Button close;
    private TextView countdown;
    private int secondsLeft = REWARD_SECONDS;

    public static void show(Context from, MaxAd ad, MaxAdListener listener, MaxAdRevenueListener revenueListener, boolean rewarded) {
        Show s = new Show();
        s.ad = ad;
        s.listener = listener;
        s.revenueListener = revenueListener;
        s.rewarded = rewarded;
        int id = ++nextShow;
        SHOWS.put(id, s);
        Intent intent = new Intent(from, AppLovinFullscreenActivity.class).putExtra(EXTRA_SHOW, id);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    /** Named by the app's merged runnables (an SDK-internal call); nothing to do here. */
    public static void b(AppLovinFullscreenActivity activity) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent().getIntExtra(EXTRA_SHOW, 0);
        show = SHOWS.get(id);
        SHOWS.remove(id);
        if (show == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView body = new TextView(this);
        // This stub shows only the network name and ad unit id as text, where the SDK renders the
        // ad creative.
        body.setText("Ad · " + show.ad.getNetworkName() + "\n" + show.ad.getAdUnitId());
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> { if (show != null && show.listener != null) show.listener.onAdClicked(show.ad); });
        root.addView(body, new FrameLayout.LayoutParams(-1, -1));
        countdown = new TextView(this);
        countdown.setTextColor(Color.WHITE);
        root.addView(countdown, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        if (show.rewarded) {
            close.setVisibility(View.GONE);
            tick();
        }
        if (show.listener != null) show.listener.onAdDisplayed(show.ad);
        if (show.revenueListener != null) show.revenueListener.onAdRevenuePaid(show.ad);
    }

    private void tick() {
        if (secondsLeft > 0) {
            countdown.setText("Reward in " + secondsLeft + " s");
            secondsLeft--;
            handler.postDelayed(this::tick, 1000);
            return;
        }
        countdown.setText("Reward granted");
        close.setVisibility(View.VISIBLE);
        if (show != null && show.listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) show.listener).onUserRewarded(show.ad, new MaxReward("reward", 1));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /** Closing the ad (close button or back) hides it. */
    @Override
    public void finish() {
        super.finish();
        handler.removeCallbacksAndMessages(null);
        if (show != null && show.listener != null) show.listener.onAdHidden(show.ad);
        show = null;
    }
}
