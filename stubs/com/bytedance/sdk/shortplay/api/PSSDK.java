// Stand-in for the short-drama content and player SDK (PSSDK): answers feed, popular and search
// requests from the small catalogue shipped next to this file (catalogue.json), on the main looper,
// and creates a plain player fragment. Only the members the app calls.
package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.ss.ttvideoengine.Resolution;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PSSDK {
    private static List<ShortPlay> catalogue;
    private static String contentLanguage;

    private PSSDK() {
    }

    /** Reports failure when the licence asset is absent; content requests work either way. */
    public static void init(Context context, Config config, PSSDKInitListener listener) {
        ErrorInfo error = null;
        try {
            // Success here depends only on whether the licence asset can be opened, and its
            // contents are never read.
            context.getAssets().open(config.licenseAssertPath).close();
        } catch (Exception e) {
            error = new ErrorInfo(1, "licence file not found: " + config.licenseAssertPath);
        }
        ErrorInfo result = error;
        main(() -> listener.onInitFinished(result == null, result));
    }

    /** The catalogue has no audience restrictions. */
    public static void setEligibleAudience(boolean eligible) {
    }

    /** Later requests answer only with dramas offered in this language (null: every drama). */
    public static void setContentLanguage(String language) {
        contentLanguage = language;
    }

    /**
     * Every request here is answered from the bundled catalogue and never reaches onFail, unlike
     * the real SDK, which fetches lists from its service and reports failures through onFail.
     */
    public static void requestFeedList(int page, int size, FeedListResultListener listener) {
        answer(dramas(), page, size, listener);
    }

    public static void requestPopularDrama(int page, int size, FeedListResultListener listener) {
        List<ShortPlay> list = dramas();
        list.sort((a, b) -> Integer.compare(b.hot, a.hot));
        answer(list, page, size, listener);
    }

    /** Case-insensitive match of the keyword in title or description (whole title when not fuzzy). */
    public static void searchDrama(String keyword, boolean fuzzy, int page, int size, FeedListResultListener listener) {
        String k = keyword.toLowerCase(Locale.ROOT);
        List<ShortPlay> found = new ArrayList<>();
        for (ShortPlay p : dramas()) {
            String title = p.title.toLowerCase(Locale.ROOT);
            if (fuzzy ? title.contains(k) || p.desc.toLowerCase(Locale.ROOT).contains(k) : title.equals(k)) {
                found.add(p);
            }
        }
        answer(found, page, size, listener);
    }

    public static ShortPlayFragment createDetailFragment(ShortPlay play, DetailPageConfig config,
                                                         IxdaTraDetailPageListener listener) {
        // This stub's fragment is a plain player, and the config's display-text settings were
        // already dropped by its builder.
        ShortPlayFragment fragment = new ShortPlayFragment();
        fragment.play = play;
        fragment.config = config;
        fragment.listener = listener;
        return fragment;
    }

    private static synchronized List<ShortPlay> dramas() {
        if (catalogue == null) {
            catalogue = Arrays.asList(new Gson().fromJson(
                    new InputStreamReader(PSSDK.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8),
                    ShortPlay[].class));
        }
        List<ShortPlay> list = new ArrayList<>();
        for (ShortPlay p : catalogue) {
            if (contentLanguage == null || p.languages.contains(contentLanguage)) {
                list.add(p);
            }
        }
        return list;
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void answer(List<ShortPlay> list, int page, int size, FeedListResultListener listener) {
        int from = Math.min(Math.max(page - 1, 0) * size, list.size());
        List<ShortPlay> items = new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
        FeedListLoadResult result = new FeedListLoadResult(items);
        main(() -> listener.onSuccess(result));
    }

    public static final class Config {
        String licenseAssertPath;

        /** Only the licence path matters to the stand-in; the ids and keys are accepted as given. */
        public static final class Builder {
            private final Config config = new Config();

            public Builder appId(String id) { return this; }

            public Builder vodAppId(String id) { return this; }

            public Builder securityKey(String key) { return this; }

            public Builder licenseAssertPath(String path) { config.licenseAssertPath = path; return this; }

            public Builder debug(boolean debug) { return this; }

            public Config build() { return config; }
        }
    }

    public interface PSSDKInitListener {
        void onInitFinished(boolean success, ErrorInfo errorInfo);
    }

    public static final class ErrorInfo {
        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return code + ": " + msg;
        }
    }

    public interface FeedListResultListener {
        void onSuccess(FeedListLoadResult result);

        void onFail(ErrorInfo errorInfo);
    }

    public static final class FeedListLoadResult {
        public final List<ShortPlay> dataList;

        FeedListLoadResult(List<ShortPlay> dataList) {
            this.dataList = dataList;
        }
    }

    public static final class DetailPageConfig {
        public boolean playSingleItem;
        public int startPlayIndex = 1;
        boolean hideCloseAndTitle;
        View.OnClickListener closeListener;
        int progressBarMarginToBottom;
        boolean autoPlayNext;

        public static final class Builder {
            private final DetailPageConfig config = new DetailPageConfig();

            /** When shown, the header's close button calls the listener. */
            public Builder hideLeftTopCloseAndTitle(boolean hide, View.OnClickListener closeListener) {
                config.hideCloseAndTitle = hide;
                config.closeListener = closeListener;
                return this;
            }

            /** The plain player has no optional texts to show or hide. */
            public Builder displayTextVisibility(int type, boolean visible) { return this; }

            public Builder startPlayIndex(int index) { config.startPlayIndex = index; return this; }

            public Builder playSingleItem(boolean single) { config.playSingleItem = single; return this; }

            public Builder progressBarMarginToBottom(int px) { config.progressBarMarginToBottom = px; return this; }

            public Builder enableAutoPlayNext(boolean enable) { config.autoPlayNext = enable; return this; }

            public DetailPageConfig build() { return config; }
        }
    }

    /** Episode indexes are 1-based. Play states: 1 playing, 2 paused. */
    public interface IxdaTraDetailPageListener {
        enum ItemType { EPISODE }

        boolean isNeedBlock(ShortPlay play, int index);

        void showAdIfNeed(ShortPlay play, int index, IxdaTraBlockResultListener listener);

        void onEnterImmersiveMode();

        void onExitImmersiveMode();

        void onItemSelected(int index, ItemType type);

        List<? extends View> onObtainPlayerControlViews();

        boolean onPlayFailed(ErrorInfo error);

        void onProgressChange(ShortPlay play, int index, long duration, long position);

        void onIxdaTraPlayed(ShortPlay play, int index);

        void onVideoInfoFetched(ShortPlay play, int index, VideoPlayInfo info);

        void onVideoPlayCompleted(ShortPlay play, int index);

        void onVideoPlayStateChanged(ShortPlay play, int index, int state);
    }

    public interface IxdaTraBlockResultListener {
        void onIxdaTraUnlocked();
    }

    public static final class VideoPlayInfo {
        public final Resolution currentResolution;
        public final Resolution[] supportResolutions;

        VideoPlayInfo(Resolution currentResolution, Resolution[] supportResolutions) {
            this.currentResolution = currentResolution;
            this.supportResolutions = supportResolutions;
        }
    }

    /** A view the app lays over the player. */
    public static class PlayerControlView extends View {
        public PlayerControlView(Context context) {
            super(context);
        }
    }
}
