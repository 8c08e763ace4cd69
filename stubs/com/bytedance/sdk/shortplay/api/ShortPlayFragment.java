// Stand-in for the short-drama SDK's player fragment: a plain view with the drama title, the episode
// number and a progress bar. It "plays" each episode for a fixed time on the main looper, asks the app
// (isNeedBlock / showAdIfNeed) before an episode starts and reports through the app's listener.
package com.bytedance.sdk.shortplay.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

public class ShortPlayFragment extends Fragment {
    /**
     * Every episode lasts exactly 60 seconds in this stub, and its progress advances in whole
     * one-second steps. The SDK's episodes instead run for the length of their actual video.
     */
    private static final long DURATION = 60_000L, TICK = 1_000L;
    private static final Resolution[] RESOLUTIONS =
            {Resolution.Low, Resolution.Medium, Resolution.High, Resolution.FullHD};

    ShortPlay play;
    PSSDK.DetailPageConfig config;
    PSSDK.IxdaTraDetailPageListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Resolution resolution = Resolution.Medium;
    private int index;
    private long position;
    private boolean started, playing, immersive;
    private TextView text;
    private ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        if (play == null) {
            return root; // recreated by the system without its drama: nothing to play
        }
        text = new TextView(root.getContext());
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        root.addView(text, new FrameLayout.LayoutParams(-1, -1));
        progress = new ProgressBar(root.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax((int) DURATION);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        lp.bottomMargin = config.progressBarMarginToBottom;
        root.addView(progress, lp);
        if (!config.hideCloseAndTitle) {
            TextView close = new TextView(root.getContext());
            close.setTextColor(Color.WHITE);
            close.setText("\u2715  " + play.title);
            close.setPadding(24, 24, 24, 24);
            close.setOnClickListener(config.closeListener);
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        }
        for (View v : listener.onObtainPlayerControlViews()) {
            if (v != null) root.addView(v);
        }
        root.setOnClickListener(v -> {
            if (playing) pausePlay(); else startPlay();
        });
        root.setOnLongClickListener(v -> {
            immersive = !immersive;
            if (immersive) listener.onEnterImmersiveMode(); else listener.onExitImmersiveMode();
            return true;
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (play == null) return;
        if (index == 0) startPlayIndex(config.startPlayIndex); else startPlay();
    }

    @Override
    public void onPause() {
        pausePlay();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        playing = false;
        super.onDestroyView();
    }

    /** Plays the episode (1-based) unless the app blocks it; a blocked one waits for the app's unlock. */
    public void startPlayIndex(int i) {
        stopPlay();
        started = false;
        index = i;
        listener.onItemSelected(i, PSSDK.IxdaTraDetailPageListener.ItemType.EPISODE);
        if (i < 1 || i > play.total) {
            if (!listener.onPlayFailed(new PSSDK.ErrorInfo(2, "no episode " + i))) {
                show("Episode " + i + " is not available");
            }
            return;
        }
        show(null);
        if (listener.isNeedBlock(play, i)) {
            show("Locked");
            listener.showAdIfNeed(play, i, () -> begin(i));
        } else {
            begin(i);
        }
    }

    private void begin(int i) {
        if (i != index || getView() == null) return; // another episode was chosen meanwhile
        started = true;
        position = 0;
        listener.onVideoInfoFetched(play, i, new PSSDK.VideoPlayInfo(resolution, RESOLUTIONS.clone()));
        listener.onIxdaTraPlayed(play, i);
        startPlay();
    }

    /** Resumes the current episode, if it has started and is not finished. */
    public void startPlay() {
        if (!started || playing || position >= DURATION || !isResumed()) return;
        playing = true;
        show(null);
        listener.onVideoPlayStateChanged(play, index, 1);
        handler.postDelayed(tick, TICK);
    }

    public void pausePlay() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        show("Paused");
        listener.onVideoPlayStateChanged(play, index, 2);
    }

    /** Stops without reporting a pause; startPlay resumes from the same point. */
    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void requestStopImmersiveMode() {
        if (immersive) {
            immersive = false;
            listener.onExitImmersiveMode();
        }
    }

    /** Switches to one of the offered resolutions and reports the new play info. */
    public void setResolution(Resolution r) {
        if (!started || !java.util.Arrays.asList(RESOLUTIONS).contains(r)) return;
        resolution = r;
        listener.onVideoInfoFetched(play, index, new PSSDK.VideoPlayInfo(r, RESOLUTIONS.clone()));
        show(null);
    }

    private void tick() {
        position = Math.min(position + TICK, DURATION);
        listener.onProgressChange(play, index, DURATION, position);
        if (progress != null) progress.setProgress((int) position);
        if (position < DURATION) {
            handler.postDelayed(tick, TICK);
            return;
        }
        playing = false;
        listener.onVideoPlayCompleted(play, index);
        if (config.autoPlayNext && !config.playSingleItem && index < play.total && getView() != null) {
            startPlayIndex(index + 1);
        }
    }

    private void show(String state) {
        if (text == null) return;
        text.setText(play.title + "\nEP " + index + " / " + play.total
                + "  \u00b7  " + resolution.toString(VideoRef.TYPE_VIDEO)
                + (state == null ? "" : "\n" + state));
    }
}
