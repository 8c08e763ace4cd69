/*
 * Turns a server play list into a player video model, picks a playback resolution for an episode,
 * and builds or reuses a TTVideoEngine to play it. parseVideoModel produces the model and duration
 * held in a VideoModelInfo. createEngine needs that model on the episode: it checks that the vod
 * SDK is initialized, then feeds the model through buildVideoSource and pickResolution into a
 * strategy source. The static engineVersion is a lazily filled cache, and license holds parsed
 * License data for the package.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.core.model.VideoModelInfo;
import com.bytedance.sdk.shortplay.core.settings.ResolutionPrefs;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.BareVideoInfo;
import com.ss.ttvideoengine.model.BareVideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.source.VideoModelSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import vod.SdkHolder;

public final class PlayerUtils {

    static License license;
    private static String engineVersion;

    public static final class License {
        String id;
        int type;
        String edition;
        long startTime;
        long expireTime;

        /**
         * Reads only optional fields, so missing keys leave "" for strings and 0 for numbers
         * rather than failing. Any exception is logged, and the partly filled License is still
         * returned.
         */
        public static License parse(JSONObject obj) {
            License info = new License();
            try {
                info.id = obj.optString("Id");
                info.type = obj.optInt("Type");
                JSONArray array = obj.optJSONArray("Modules");
                // Module fields are read only when Modules has exactly one entry; with none or
                // several, edition stays null and both times stay 0.
                if (array != null && array.length() == 1) {
                    JSONObject modules = array.optJSONObject(0);
                    if (modules != null) {
                        info.edition = modules.optString("Edition");
                        info.startTime = modules.optLong("StartTime");
                        info.expireTime = modules.optLong("ExpireTime");
                    }
                }
            } catch (Exception e) {
                // The caller still gets a non-null License, possibly with default fields.
                Logger.log("parse lic exception", e);
            }
            return info;
        }

        @Override
        public String toString() {
            return "id='" + id + '\'' +
                    ", type=" + type +
                    ", edition='" + edition + '\'' +
                    ", startTime=" + startTime +
                    ", expireTime=" + expireTime;
        }
    }

    @Nullable
    public static VideoModelInfo parseVideoModel(String vid, JSONArray playList) {
        // An empty vid, a null list or an empty list gives null, so callers must handle a missing
        // model.
        if (TextUtils.isEmpty(vid) || playList == null || playList.length() == 0) {
            return null;
        }
        BareVideoModel model = null;
        List<BareVideoInfo> infoList = new ArrayList<>();
        long duration = 0L;
        // Entries that are not JSON objects are skipped, so the model may hold fewer infos than
        // the array has entries.
        for (int i = 0; i < playList.length(); i++) {
            JSONObject object = playList.optJSONObject(i);
            if (object == null) {
                continue;
            }
            // Each entry overwrites duration, so the model gets the last valid entry's value:
            // durations 30 then 31 give 31.
            duration = object.optLong("Duration");
            // Both main and backup URLs are always passed; a missing key contributes "" to the
            // list. Definition text becomes a Resolution through parseResolution.
            infoList.add(
                    new BareVideoInfo.Builder()
                            .spadea(object.optString("PlayAuth"))
                            .duration(duration)
                            .mediaType(VideoRef.TYPE_VIDEO)
                            .urls(Arrays.asList(object.optString("MainPlayUrl"), object.optString("BackupPlayUrl")))
                            .fileHash(object.optString("FileId"))
                            .bitrate(object.optLong("Bitrate"))
                            .resolution(parseResolution(object.optString("Definition")))
                            .vWidth(object.optInt("Width"))
                            .vHeight(object.optInt("Height"))
                            .format(object.optString("Format"))
                            .codecType(object.optString("Codec"))
                            .build()
            );
        }
        if (!infoList.isEmpty()) {
            model = new BareVideoModel.Builder()
                    .vid(vid)
                    .duration(duration)
                    .setVideoInfos(infoList)
                    .adaptive(true)
                    .build();
        }
        // The model stays null only when no entry was a JSON object, so this also returns null for
        // an all-invalid list.
        if (model == null) {
            return null;
        }
        return new VideoModelInfo(model, duration);
    }

    /**
     * Returns null when the episode has no model or the model lists no supported resolutions.
     * Otherwise it chooses from the supported list.
     */
    private static Resolution pickResolution(Episode episode) {
        VideoModelInfo info = episode.videoInfo;
        if (info == null || info.model == null) {
            return null;
        }
        BareVideoModel model = info.model;
        Resolution[] resolutions = model.getSupportResolutions();
        if (resolutions == null || resolutions.length <= 0) {
            return null;
        }
        // A resolution in ResolutionHolder wins when the model supports it, compared by identity.
        Resolution resolution = ResolutionHolder.resolution;
        if (resolution != null) {
            for (Resolution supportResolution : resolutions) {
                if (resolution == supportResolution) {
                    return resolution;
                }
            }
        }
        if (resolutions.length > 1) {
            // Sorts in place by descending getIndex: indices [2,4,3] become [4,3,2].
            Arrays.sort(resolutions, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    Resolution r1 = (Resolution) o1;
                    Resolution r2 = (Resolution) o2;
                    return r2.getIndex() - r1.getIndex();
                }
            });
            // With indices [4,3,2], mode 1 returns 4. Mode 0 returns 3 at level 5, and 2 at level
            // 4, which needs at least three entries. Other modes or levels fall through.
            switch (ResolutionPrefs.getMode()) {
                case 1: {
                    return resolutions[0];
                }
                case 0: {
                    int level = ResolutionPrefs.getLevel();
                    if (level == 5) {
                        return resolutions[1];
                    }
                    if (level == 4 && resolutions.length > 2) {
                        return resolutions[2];
                    }
                    break;
                }
            }
        }
        // The fallback is the lowest getIndex after sorting. With a single supported resolution,
        // that one entry is returned.
        return resolutions[resolutions.length - 1];
    }

    /**
     * Matches the definition text case-insensitively against each resolution's video label. Empty
     * or unmatched text yields Resolution.Undefine, never null.
     */
    private static Resolution parseResolution(String res) {
        if (!TextUtils.isEmpty(res)) {
            for (Resolution resolution : Resolution.getAllResolutions()) {
                String definition = resolution.toString(VideoRef.TYPE_VIDEO);
                if (definition.equalsIgnoreCase(res)) {
                    return resolution;
                }
            }
        }
        return Resolution.Undefine;
    }

    private static boolean isSdkUninitialized() {
        boolean uninitialized = SdkHolder.get() == null;
        if (uninitialized) {
            Logger.log("vod sdk not init");
        }
        return uninitialized;
    }

    @Nullable
    public static TTVideoEngine createEngine(Context context, Episode episode, boolean swap) {
        // Both the SDK check and the source build come before the pool is consulted, so an invalid
        // episode returns null without acquiring a pooled engine.
        if (isSdkUninitialized()) {
            return null;
        }
        VideoModelSource videoModelSource = buildVideoSource(episode);
        if (videoModelSource == null) {
            return null;
        }
        // When swap is true the pool is skipped and a fresh engine is always built. A pool miss
        // also falls through to building one.
        if (!swap) {
            TTVideoEngine engine = EnginePool.acquire(episode);
            if (engine != null) {
                return engine;
            }
        }
        // New engines loop playback and take their source, with the chosen resolution, from
        // buildVideoSource.
        TTVideoEngine engine = new TTVideoEngine(context, 0);
        engine.setIntOption(21, 1);
        engine.setIntOption(602, 200);
        engine.setIntOption(5000, 1);
        engine.setLooping(true);
        engine.setStrategySource(videoModelSource);
        return engine;
    }

    @Nullable
    private static VideoModelSource buildVideoSource(Episode episode) {
        // Needs a non-null episode with a vid and a parsed model. The resolution passed on may be
        // null when pickResolution finds nothing.
        if (episode == null
                || TextUtils.isEmpty(episode.vid)
                || episode.videoInfo == null
                || episode.videoInfo.model == null) {
            return null;
        }
        return new VideoModelSource.Builder()
                .setVid(episode.vid)
                .setVideoModel(episode.videoInfo.model)
                .setResolution(pickResolution(episode))
                .build();
    }

    public static String getEngineVersion() {
        // Queried from the engine only while the cache is null, so a null result is queried again
        // on the next call.
        if (engineVersion == null) {
            engineVersion = TTVideoEngine.getEngineVersion();
        }
        return engineVersion;
    }

}
