/*
 * Robolectric checks of assorted helpers: base64 and hex decoding, the shared network error toast,
 * ad click analytics, reading an id over a binder, the library version string, component creation
 * inside a trace section, thread naming in a pool, the double-check provider, and a view size
 * waiter. Each test builds its own inputs and reads results back through Robolectric shadows
 * (toasts, logs, trace sections) or through the recorded Analytics events. No test depends on
 * another running first.
 */
package app.core.util

import android.content.Context
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import app.dimension.PreDrawWaiter
import app.dimension.PxDimension
import app.dimension.ResolvedValue
import app.dimension.UndefinedDimension
import app.dimension.ViewTarget
import app.firebase.Analytics
import app.inject.DoubleCheckProvider
import app.inject.Provider
import app.thread.DelegatingExecutorService
import app.thread.NamedThreadFactory
import app.version.LibraryVersion
import app.version.LibraryVersionDescriptor
import app.version.NamedComponentFactory
import app.version.TypedWrapper
import app.version.VersionResolver
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.Dependency
import com.drake.net.exception.ResponseException
import db.AdFormat
import db.AdInfo
import db.AdUnit
import ipc.RemoteServiceProxy
import java.net.UnknownHostException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrace
import settings.TypedHandler
import t3.DefaultThreadFactory

@RunWith(RobolectricTestRunner::class)
class ParsersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun base64AndHexDecodeAndRejectMalformedInput() {
        // The padded four-character input decodes to two bytes; the padding marks the missing
        // third byte.
        assertEquals("Ma".encodeUtf8(), AppHelpers.decodeBase64("TWE="))
        // A line break inside the input is skipped, so the four remaining characters decode to
        // three bytes.
        assertEquals("Man".encodeUtf8(), AppHelpers.decodeBase64("TW\nFu"))
        // The URL-safe characters '-' and '_' decode to the same bytes as '+' and '/'.
        assertEquals(AppHelpers.decodeBase64("+/+/"), AppHelpers.decodeBase64("-_-_"))
        // Padding followed by more data is malformed, and the decoder reports this as null rather
        // than throwing.
        assertNull(AppHelpers.decodeBase64("TW=E"))
        // Five characters leave one character over, which cannot form a whole byte, so the result
        // is null.
        assertNull(AppHelpers.decodeBase64("TWFuT"))
        // Hex digits are case-insensitive: "1f" gives 0x1f and "A0" gives 0xa0.
        assertEquals(okio.ByteString.of(0x1f, 0xa0.toByte()), AppHelpers.decodeHex("1fA0"))
        // An odd number of hex digits throws IllegalArgumentException, whereas malformed base64
        // returns null.
        assertTrue(runCatching { AppHelpers.decodeHex("abc") }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun netErrorsShowTheirTextAndAMessagelessResponseShowsNothing() {
        // A 500 response with an empty message; the count checked below shows that it produces no
        // toast.
        AppHelpers.sharedNetErrorHandler.onError(ResponseException(okhttp3.Response.Builder()
            .request(okhttp3.Request.Builder().url("http://localhost/").build()).protocol(okhttp3.Protocol.HTTP_1_1)
            .code(500).message("").build(), null))
        AppHelpers.sharedNetErrorHandler.onError(UnknownHostException())
        // The handler posts its toast to the main looper, so the looper is drained before
        // counting.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the unknown-host error toasted, and it shows the network library's host error
        // string.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(app.getString(com.drake.net.R.string.net_host_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adClicksAreReportedWithTheirOptionalFields() {
        // The REWARDED format is expected to be reported under the ad_type value "RewardedVideo".
        val unit = AdUnit("reward_ad", 1, "unit").apply { format = AdFormat.REWARDED }
        // The empty second argument and the null AdInfo fields have no keys in the expected map,
        // so they are left out of the event.
        AppHelpers.sharedAdReporter.reportAdClick(unit, "", AdInfo("p1", "max", null, null, 0.0))
        // Analytics.events keeps each logged event as a name and params pair, so the last entry is
        // this click.
        val (name, params) = Analytics.events.last()
        assertEquals("ad_click", name)
        assertEquals(mapOf("ad_type" to "RewardedVideo", "placementId" to "p1", "ad_channel" to unit.channel.name, "NetworkFirmId" to "max"), params)
    }

    @Test
    fun oaidIsReadOverTheBinder() {
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // This fails the transaction unless the caller wrote this interface token before
                // its arguments.
                data.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                reply!!.writeNoException()
                // Code 1 answers the id string; any other code answers the int 1, which
                // getOaidInfo turns into a true second element.
                if (code == 1) reply.writeString("oaid-1") else reply.writeInt(1)
                return true
            }
        }
        val info = AppHelpers.getOaidInfo(RemoteServiceProxy(binder))!!
        assertEquals("oaid-1", info.first)
        assertTrue(info.second)
        // A null proxy yields null rather than an exception.
        assertNull(AppHelpers.getOaidInfo(null))
    }

    @Test
    fun userAgentListsDefaultsThenRegisteredLibraries() {
        // linkedSetOf keeps insertion order, and that order shows up in the described string.
        val defaults = linkedSetOf(LibraryVersion("fire-android", "35"), LibraryVersion("kotlin", "2.2"))
        val registered = HashSet<LibraryVersion>()
        // The wrapper holds the live registered set, so describe() reads whatever has been added
        // by the time it is called.
        val descriptor = LibraryVersionDescriptor(defaults, TypedWrapper(registered, 0))
        // Each library is rendered as name/version, with single spaces between them.
        assertEquals("fire-android/35 kotlin/2.2", descriptor.describe())
        registered += LibraryVersion("app", "1.0")
        assertEquals("fire-android/35 kotlin/2.2 app/1.0", descriptor.describe())
    }

    @Test
    fun namedComponentsAreBuiltInsideATraceSectionAndResolveTheirVersion() {
        @Suppress("UNCHECKED_CAST")
        val version = Component.builder(LibraryVersion::class.java).name("app-version").add(Dependency.required(Context::class.java))
            .factory(NamedComponentFactory("app", VersionResolver { it.packageName }, 0) as ComponentFactory<LibraryVersion>).build()
        // Runnable::run runs work on the calling thread, so the components are ready as soon as
        // build() returns.
        val runtime = ComponentRuntime.builder(Runnable::run).setProcessor(TypedHandler(0))
            .addComponentRegistrar(ComponentRegistrar { listOf(Component.of(app as Context, Context::class.java), version) }).build()
        assertEquals(LibraryVersion("app", app.packageName), runtime.get(LibraryVersion::class.java))
        // The component name is recorded as a trace section while it is created.
        assertTrue("app-version" in ShadowTrace.getPreviousSections())
    }

    @Test
    fun namedThreadsRunTasksAndSurviveTheirFailures() {
        val factory = NamedThreadFactory(DefaultThreadFactory(), "disk", false)
        // With one core and one maximum thread, a new thread is created only after the previous
        // worker dies.
        val pool = DelegatingExecutorService(ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue(), factory))
        val name = java.util.concurrent.Callable { Thread.currentThread().name }
        // Thread names use the "disk" label and a counter of threads the factory has made, so the
        // first one ends in 0.
        assertEquals("glide-disk-thread-0", pool.submit(name).get())
        // The uncaught exception ends worker 0, and the pool replaces it with thread 1.
        pool.execute { throw IllegalStateException("task") }
        assertEquals("glide-disk-thread-1", pool.submit(name).get())
        val until = System.nanoTime() + 5_000_000_000 // the failed thread logs as it ends, maybe after thread-1 ran
        // Polls for up to five seconds, because the dying thread may log after the next task has
        // already run.
        while (ShadowLog.getLogsForTag("GlideExecutor").isEmpty() && System.nanoTime() < until) Thread.sleep(5)
        assertEquals("task", ShadowLog.getLogsForTag("GlideExecutor").single().throwable.message)
        // invokeAny goes through the delegating service and returns the one callable's result.
        assertEquals(2, pool.invokeAny(listOf(java.util.concurrent.Callable { 2 })))
        pool.shutdown()
        // awaitTermination returns true once the single worker has exited.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS))
    }

    @Test
    fun doubleCheckCreatesOnceAndRejectsRecursiveDifferentResults() {
        var made = 0
        // The inner provider counts its calls, so a result of 1 on both gets proves it ran only
        // once.
        val once = DoubleCheckProvider.of(Provider { ++made })
        assertEquals(1, once.get()); assertEquals(1, once.get())
        // Wrapping a provider that is already a DoubleCheckProvider returns it unchanged instead
        // of adding a second layer.
        assertSame(once, DoubleCheckProvider.of(once as Provider))
        lateinit var recursive: DoubleCheckProvider
        var calls = 0
        // The first call re-enters get(), and the inner call stores one Any; the outer call then
        // returns a different Any, so get() throws IllegalStateException.
        recursive = DoubleCheckProvider(Provider { if (calls++ == 0) recursive.get(); Any() })
        assertTrue(runCatching { recursive.get() }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun sizeResolvesOnceTheViewIsLaidOut() = runBlocking {
        // The width is WRAP_CONTENT (-2) and the height is MATCH_PARENT (-1), with 5 px of padding
        // on the left and right.
        val view = View(app).apply { layoutParams = FrameLayout.LayoutParams(-2, -1); setPadding(5, 0, 5, 0) }
        val size = suspendCancellableCoroutine<Any?> {
            val waiter = PreDrawWaiter(ViewTarget(view, true), view.viewTreeObserver, it)
            // Before layout there is no size, so the waiter leaves the continuation suspended.
            waiter.onPreDraw()
            assertFalse(waiter.resumed)
            view.layout(0, 0, 100, 80)
            // The second pre-draw must be ignored, because resuming the continuation a second time
            // would throw.
            waiter.onPreDraw(); waiter.onPreDraw()
        } as ResolvedValue
        // The wrap_content width cannot be resolved and stays UNDEFINED; the height is 80 because
        // there is no vertical padding.
        assertSame(UndefinedDimension.UNDEFINED, size.width)
        assertEquals(PxDimension(80), size.height)
        // A zero pixel size is rejected.
        assertTrue(runCatching { PxDimension(0) }.exceptionOrNull() is IllegalArgumentException)
    }
}
