/*
 * Keeps playback settings in the MMKV store from getVideoPlayConfig: a JSON list of followed URLs,
 * written by updateFollowUrl and read back by getFollowUrlList, plus ShortPlay data cached per id.
 * It also maps a View's alpha and visibility to an int code, and suppresses layout on ViewGroups,
 * keeping a shared companion flag once that call proves unavailable.
 */
package app.playback

import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.util.mmkv.`MVVideoConfig$getFollowUrlList$1`
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

abstract class VideoPlayConfig {
    companion object {
        var suppressLayoutSupported: Boolean = true

        /**
         * Alpha 0 with VISIBLE returns 4, the same as INVISIBLE; VISIBLE returns 2, GONE returns
         * 3, and any other visibility value throws.
         */
        fun visibilityToState(view: View): Int {
            val transparent = view.alpha == 0.0f
            if (transparent && view.visibility == 0) {
                return 4
            }
            val visibility = view.visibility
            if (visibility == 0) {
                return 2
            }
            if (visibility != 4) {
                if (visibility == 8) {
                    return 3
                }
                throw IllegalArgumentException("Unknown visibility $visibility")
            }
            return 4
        }

        fun getFollowUrlList(): List<String> {
            // A missing or empty stored string returns an empty list without calling Gson, and
            // malformed JSON also yields an empty list.
            val jsonStr = getVideoPlayConfig().g("follow_url_list") ?: ""
            if (jsonStr.length == 0) {
                return emptyList()
            }
            return try {
                Gson().fromJson(jsonStr, `MVVideoConfig$getFollowUrlList$1`().getType()) as List<String>
            } catch (_: Exception) {
                return emptyList()
            }
        }

        fun getVideoPlayConfig(): MMKV {
            return MMKV.r("video_play_config")
        }

        fun cacheVideoData(data: ShortPlay) {
            // The key is built from the ShortPlay id, so caching the same id again writes to the
            // same key.
            getVideoPlayConfig().l("mv_video_data_${data.id}", data)
        }

        fun setLayoutSuppressed(view: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                view.suppressLayout(suppress)
                return
            }
            // Below API 29 the call is tried while the shared flag is true; a NoSuchMethodError
            // clears the flag, so later calls skip it.
            if (suppressLayoutSupported) {
                try {
                    view.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutSupported = false
                }
            }
        }

        fun updateFollowUrl(addOrRemove: Int, videoUrl: String) {
            val currentList = ArrayList(getFollowUrlList())
            // With 1, the URL is put first and distinct keeps first occurrences, which moves an
            // existing URL to the front: [a, b] plus b gives [b, a]. Any other value removes only
            // the first matching entry.
            if (addOrRemove == 1) {
                currentList.add(0, videoUrl)
                getVideoPlayConfig().m("follow_url_list", Gson().toJson(
                    currentList.distinct()
                ))
            } else {
                currentList.remove(videoUrl)
                getVideoPlayConfig().m("follow_url_list", Gson().toJson(currentList))
            }
        }
    }
}
