/*
 * One class serves many interfaces, and the stored type number picks the branch wherever methods
 * differ: 7 for the lifecycle check, 28 for a deque, 18 for default values, 1 for asset file
 * descriptors. The file, name, bytes and settings getters return null, and the event and lifecycle
 * hooks do nothing. The remaining methods parse crash settings from JSON, turn a GIF's buffer into
 * a byte array, open a stream loader and wrap named components with a version factory.
 */
package settings

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import androidx.work.NativeAdDisplayCallback
import applog.AppConfigProvider
import applog.EnableCondition
import arrays.ArraySlice
import buffers.BufferUtils
import com.bytedance.applog.event.AutoTrackEventType
import com.zenvovia.now.ad.VideoPauseView
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import components.CoroutineUtils
import components.RegistrarProcessor
import construction.InstanceConstructor
import crashfiles.SessionFileProvider
import crashsettings.CrashSettings
import crashsettings.SettingsParser
import data.FeatureFlags
import data.ResourceHolder
import com.bumptech.glide.load.resource.gif.GifDrawable
import defaults.DefaultValues
import factories.TypedFactory
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import limits.SessionLimits
import logstore.LogStore
import markers.TypeMarker
import media.MediaSourceInitializer
import options.DecodeOptions
import org.json.JSONException
import org.json.JSONObject
import report.ExitInfo
import storage.StorageSource
import transcode.BytesResult
import transcode.BytesTranscoder
import app.version.LibraryVersionComponent
import settings.b0_2
import settings.w_2

class TypedHandler(
    @JvmField var type: Int
) : LoaderFactory, BytesTranscoder, StorageSource, com.bumptech.glide.manager.FrameWaiter, MediaSourceInitializer, EnableCondition, javax.inject.Provider<Any>, SessionFileProvider, LogStore, SettingsParser, RegistrarProcessor, InstanceConstructor {

    // The second argument only selects this overload; the type alone is stored.
    constructor(type: Int, variant: Int) : this(type)

    /**
     * Any source gives type 20, and the argument itself is not kept.
     */
    constructor(source: Any?) : this(20)

    /**
     * A marker gives type 21.
     */
    constructor(marker: TypeMarker) : this(21)

    /**
     * With no argument the type is 1, the asset descriptor branch of both source setters.
     */
    constructor() : this(1)

    /**
     * Type 7 needs only an init config that handles the lifecycle; other types also need bav
     * enabled and a true AutoTrackEventType.a for the config's auto-track type and 8. A null
     * provider throws.
     */
    override fun shouldEnable(appConfigProvider: AppConfigProvider?): Boolean {
        return when (type) {
            7 -> appConfigProvider!!.initConfig != null && appConfigProvider.initConfig.isHandleLifeCycle
            else -> appConfigProvider!!.isBavEnabled && appConfigProvider.initConfig != null && AutoTrackEventType.a(
                appConfigProvider.initConfig.autoTrackEventType, 8
            )
        }
    }

    companion object {
        @JvmStatic
        fun dismissPauseView(context: Context) {
            // Returns quietly when there is no root view group or no pause view carrying the tag.
            val rootView = CoroutineUtils.findRootView(context) as? android.view.ViewGroup ?: return
            val view = rootView.findViewWithTag<VideoPauseView>(VideoPauseView.TAG) ?: return
            // The callback is cleared first, so the removed view no longer holds it.
            view.onDismissCallback = null
            rootView.removeView(view)
        }
    }

    override fun construct(): Any {
        return when (type) {
            // Type 28 gives an empty ArrayDeque; every other type gives a ConcurrentHashMap.
            28 -> ArrayDeque<Any>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    override fun getCacheFile(): File? {
        return null
    }

    override fun getBytes(): ByteArray? {
        return null
    }

    override fun getSettings(): ExitInfo? {
        return null
    }

    @Throws(JSONException::class)
    override fun parseSettings(
        startupParams: NativeAdDisplayCallback,
        settingsJson: JSONObject
    ): CrashSettings {
        val settingsVersion = settingsJson.optInt("settings_version", 0)
        // cache_duration is in seconds and is used only when expires_at is absent.
        val cacheDuration = settingsJson.optInt("cache_duration", 3600)

        val rateLimits = SessionLimits(
            if (settingsJson.has("session")) {
                settingsJson.getJSONObject("session").optInt("max_custom_exception_events", 8)
            } else {
                // Without a session object, the empty JSONObject yields the default of 8 custom
                // exception events.
                JSONObject().optInt("max_custom_exception_events", 8)
            }
        )

        // Unlike the optional reads around it, getJSONObject throws JSONException when features is
        // missing.
        val featuresJson = settingsJson.getJSONObject("features")
        val features = FeatureFlags(
            featuresJson.optBoolean("collect_reports", true),
            featuresJson.optBoolean("collect_anrs", false),
            featuresJson.optBoolean("collect_build_ids", false)
        )

        // Expiry is expires_at when given, else now plus the cache duration; the default 3600 s
        // gives now + 3,600,000 ms.
        val appSettingsJson: Long = if (settingsJson.has("expires_at")) {
            settingsJson.optLong("expires_at")
        } else {
            // Widening to Long before multiplying keeps large durations from overflowing Int.
            val cacheDurationMillis = cacheDuration.toLong() * 1000
            System.currentTimeMillis() + cacheDurationMillis
        }

        // When their keys are absent, ransomware defaults to 10.0, wastewater to 1.2 and the step
        // to 60 seconds.
        val ransomware: Double = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val wastewater: Double = settingsJson.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds: Int = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60)

        return CrashSettings(appSettingsJson, rateLimits, features, ransomware, wastewater, backoffStepSeconds)
    }

    override fun reset() {}

    @Throws(IOException::class)
    override fun setExtractorSource(
        mediaExtractor: MediaExtractor,
        fileDescriptor: Any?
    ) {
        // Type 1 treats the argument as an AssetFileDescriptor and passes its offset and length,
        // so only that slice is read; other types use a ParcelFileDescriptor for the whole file. A
        // null or wrongly typed argument throws.
        when (type) {
            1 -> {
                val fileDescriptor: AssetFileDescriptor? = fileDescriptor as AssetFileDescriptor?
                mediaExtractor.setDataSource(
                    fileDescriptor!!.fileDescriptor,
                    fileDescriptor.startOffset,
                    fileDescriptor.length
                )
            }
            else -> {
                val fileDescriptor: ParcelFileDescriptor? = fileDescriptor as ParcelFileDescriptor?
                mediaExtractor.setDataSource(fileDescriptor!!.fileDescriptor)
            }
        }
    }

    /**
     * Wraps the result of context.c for StreamType and InputStream in a StreamLoader.
     */
    override fun createFetcher(context: b0_2): w_2 {
        return StreamLoader(context.c(
            StreamType::class.java,
            InputStream::class.java
        ))
    }

    override fun getDataFile(): File? {
        return null
    }

    override fun getName(): String? {
        return null
    }

    override fun release() {}

    override fun getOutputFile(): File? {
        return null
    }

    override fun onActivityResumed(activity: Activity?) {}

    override fun setRetrieverSource(
        mediaMetadataRetriever: MediaMetadataRetriever,
        fileDescriptor: Any?
    ) {
        // Same type 1 split as setExtractorSource, applied to the metadata retriever.
        when (type) {
            1 -> {
                val fileDescriptor: AssetFileDescriptor? = fileDescriptor as AssetFileDescriptor?
                mediaMetadataRetriever.setDataSource(
                    fileDescriptor!!.fileDescriptor,
                    fileDescriptor.startOffset,
                    fileDescriptor.length
                )
            }
            else -> {
                val fileDescriptor: ParcelFileDescriptor? = fileDescriptor as ParcelFileDescriptor?
                mediaMetadataRetriever.setDataSource(fileDescriptor!!.fileDescriptor)
            }
        }
    }

    override fun getRootDir(): File? {
        return null
    }

    override fun onEvent(time: Long, message: String?) {}

    override fun decodeBuffer(
        resource: ResourceHolder,
        options: DecodeOptions
    ): ResourceHolder {
        // A read-only view is taken so the GIF's own buffer keeps its position and limit.
        val inputBuffer = (resource.get() as GifDrawable).buffer.asReadOnlyBuffer()
        val byteBuffer = inputBuffer
        val arrayPool = BufferUtils.bufferRef
        val safeArray: ArraySlice? =
            if (byteBuffer.isReadOnly || !byteBuffer.hasArray()) {
                null
            } else {
                val array = byteBuffer.array()
                val offset = byteBuffer.arrayOffset()
                val limit = byteBuffer.limit()
                ArraySlice(array, offset, limit)
            }
        // The backing array is shared only when it starts at offset 0 and the limit spans the
        // whole array; otherwise the bytes up to the limit are copied. For example, limit 100 of a
        // 100-byte array is shared, but limit 80 is copied.
        val bytes = if (safeArray == null || safeArray.offset != 0 || safeArray.limit != (safeArray.array as ByteArray).size) {
            val asReadOnlyBuffer = inputBuffer.asReadOnlyBuffer()
            val copy = ByteArray(asReadOnlyBuffer.limit())
            // Rewinding to 0 makes get copy from the start up to the limit, whatever the position
            // was.
            asReadOnlyBuffer.position(0)
            asReadOnlyBuffer.get(copy)
            copy
        } else {
            inputBuffer.array()
        }
        return BytesResult(bytes)
    }

    override fun getTempFile(): File? {
        return null
    }

    override fun getMetadataFile(): File? {
        return null
    }

    override fun get(): Any {
        return when (type) {
            // Type 18 returns DefaultValues.DEFAULT; any other type gets a new TypedFactory(0).
            18 -> DefaultValues.DEFAULT
            else -> TypedFactory(0)
        }
    }

    override fun createList(): Any {
        return ArrayList<Any>()
    }

    override fun processComponents(registrar: ComponentRegistrar): List<Any> {
        val processedComponents = ArrayList<Any>()
        (registrar.components as List<ComponentSpec>).forEach { component ->
            val name = component.name
            // Named components get a factory wrapping a LibraryVersionComponent of the name, the
            // component and 1; unnamed ones pass through unchanged, and the input order is kept.
            processedComponents.add(if (name != null) component.withFactory(
                LibraryVersionComponent(
                    name,
                    component,
                    1
                )
            ) else component)
        }
        return processedComponents
    }
}
