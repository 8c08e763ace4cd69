/*
 * One class implements many unrelated interfaces. Only shouldTrackCrash, construct and get branch
 * on kind. The two-argument constructor keeps listed kinds, maps every other value to 9 and
 * ignores its second argument; the no-argument constructor uses 8. The companion gives static
 * access to the app instance, its initDone flag and the SessionGenerator held by FirebaseHolder.
 */
package app.startup2

import analytics.LogHandler
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import app.firebase.FirebaseHolder
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.ContainerFactory
import com.bytedance.applog.exception.AppCrashType
import com.zenvovia.now.DramaNowApp
import components.ComponentProvider
import core.AppConfigListener
import core.AppConfigProvider
import crash.CrashReporter
import defaults.DefaultSingleton
import executor.ExecutorWrapper
import app.inject.Provider
import settings.Component
import settings.ComponentContainer
import settings.ComponentFactory
import settings.ComponentRegistrar2
import settings.StreamType
import sessions.SessionGenerator
import video.ByteBufferMediaSource
import video.MediaSourceSetter
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executors

class AppInitializer(var kind: Int) : ComponentRegistrar2, Provider, LogHandler,
    Lifecycle, MediaSourceSetter,
    ContainerFactory, ComponentProvider, AppConfigListener, CrashReporter {

    companion object {

        @JvmField
        var instance: AppInitializer? = null

        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            return FirebaseHolder.getInstance().get(SessionGenerator::class.java)
        }

        @JvmStatic
        fun getApp(): DramaNowApp {
            return DramaNowApp.INSTANCE
        }

        @JvmStatic
        fun resetInitDone() {
            DramaNowApp.initDone = false
        }

        @JvmStatic
        fun isInitDone(): Boolean {
            return DramaNowApp.initDone
        }
    }

    constructor() : this(8) {
    }

    /**
     * For example, (13, 0) keeps 13 while (17, 0) becomes 9, so kinds 7, 17, 27 and 28 can be
     * reached only through the primary constructor.
     */
    constructor(i: Int, i2: Int) : this(if (i in setOf(10, 11, 12, 13, 14, 15, 16, 19, 23, 24, 25, 26)) i else 9) {
    }

    override fun shouldTrackCrash(appConfig: AppConfigProvider): Boolean {
        val config = appConfig.getInitConfig()
        return when (kind) {
            // Kind 7 tracks crashes when there is no init config or when page meta annotation is
            // off. Every other kind needs a config whose trackCrashType includes a Java crash
            // type.
            7 -> !(config != null && config.isPageMetaAnnotationEnable)
            else -> config != null && AppCrashType.hasJavaCrashType(config.trackCrashType)
        }
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    override fun construct(): Any {
        // Kind 27 gives a TreeSet, kind 28 an ArrayList and every other kind a TreeMap, each new
        // and empty on every call.
        return when (kind) {
            27 -> TreeSet<Any>()
            28 -> ArrayList<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun logSkippedEvent(event: Bundle) {
        // The message is written only when the FirebaseCrashlytics tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun addListener(listener: LifecycleListener) {
        // Listeners are started as soon as they are added, and removeListener keeps no record to
        // undo this.
        listener.onStart()
    }

    override fun get(): Any {
        // Kind 17 builds a new single-thread executor on every call. Every other kind returns the
        // shared DefaultSingleton.instance, and throws if it is null.
        when (kind) {
            17 -> return ExecutorWrapper(Executors.newSingleThreadExecutor(), 2)
            else -> return DefaultSingleton.instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    override fun createFetcher(context: ComponentContainer): Component<*> {
        return ComponentFactory(context.build(StreamType::class.java, InputStream::class.java), 1)
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // source must be a ByteBuffer; anything else fails with ClassCastException before the
        // extractor is touched.
        extractor.setDataSource(ByteBufferMediaSource(source as ByteBuffer))
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource(ByteBufferMediaSource(source as ByteBuffer))
    }

    /**
     * The argument must be a MutableList, or the cast throws before anything is cleared.
     */
    override fun clearList(list: Any?) {
        (list as MutableList<*>).clear()
    }
}
