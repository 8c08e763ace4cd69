/*
 * Gathers unrelated helpers behind one class that implements many callback interfaces, so any
 * instance can be handed to a library that expects one of them. The companion holds the static
 * utilities: Base64 and hex decoding into okio ByteStrings, path parsing, a data-store factory, a
 * two-call binder query for a device identifier, and a timestamp write to MMKV. The instance
 * methods answer interface calls for colour parsing, text direction, permission flow, popup window
 * flags, Crashlytics-tagged logging, network error messages, ad event reporting and encoder
 * registration. No instance fields exist, so every instance behaves the same and calls need no
 * particular order.
 */
package app.core.util

import ad.AdEventListener
import adevents.AdEventCallback
import app.playback.AdLogger
import app.firebase.Analytics as AnalyticsHolder
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import appcontext.AppContext
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import bytes.Base64Alphabet
import bytes.FilePath
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.tencent.mmkv.MMKV
import corruption.CorruptionHandler
import datastore.AdapterUtils2
import datastore.FileCache
import datastore.MessageTask
import datastore.MigrationTask
import db.AdInfo
import db.AdUnit
import diskcache.CacheProvider
import encoderconfig.EncoderBuilder
import encoders.EncoderSetup
import errors.ErrorHandler
import events.EventSink
import factory.InstanceFactory
import ipc.DeviceIdService
import ipc.RemoteServiceProxy
import java.io.File
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import jsonparse.JsonParseException
import jsonparse.JsonTokenReader
import lifecycle.Detachable
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.NoOpLoader
import mainthread.MainThread
import navigation.NavigationHelper
import options.DecodeOptions
import org.json.JSONObject
import pathutil.PathParser
import pathutil.ResourcePaths
import permissionrequest.RequestListener
import permissionresult.PermissionResults
import permissions.PermissionCallback
import permissions.PermissionInterceptor
import permissions.PermissionRequester
import popuplog.PopupLogger
import report.*
import resources.ResourceHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import service.Shutdownable
import textdirection.DirectionAlgorithm
import textdirection.DirectionHeuristics
import transcode.Transcoder
import valueparser.ValueReader
import values.ConstructedValue
import values.ValueConstructor
import windowcompat.CutoutHelper

/**
 * Has no instance state of its own; every override either forwards to another helper, returns a
 * fixed value or works only on its arguments.
 */
class AppHelpers() : Detachable, Shutdownable, DirectionAlgorithm, ValueReader, ErrorHandler,
    Transcoder, InstanceFactory, ValueConstructor, PermissionInterceptor, razerdp.basepopup.WindowFlagCompat,
    EventSink, AdEventCallback, LoaderFactory {

    /**
     * Creating the companion builds all fourteen shared instances at once; they are distinct
     * objects but interchangeable, since the class keeps no per-instance data.
     */
    companion object {
        /**
         * Mutable and nullable with no reader or writer here, so whoever sets it decides its
         * lifetime.
         */
        var cacheProvider: CacheProvider? = null
        var currentInstance: AppHelpers? = null
        val shared = AppHelpers()
        val sharedLogger = AppHelpers()
        val sharedPopupHandler = AppHelpers()
        val sharedPermissionHandler = AppHelpers()
        val sharedLoader = AppHelpers()
        val sharedAdReporter = AppHelpers()
        val sharedTextDirection = AppHelpers()
        val sharedCrashHandler = AppHelpers()
        val sharedEncoderRegistry = AppHelpers()
        val sharedDataStore = AppHelpers()
        val sharedNetErrorHandler = AppHelpers()
        val sharedColorParser = AppHelpers()
        val sharedTransformer = AppHelpers()
        val sharedDecoder = AppHelpers()

        // Bit 4 of the mask selects the default migrations, bit 8 the default scope.
        fun createDataStore(
            storage: AdapterUtils2,
            migrations: List<*>?,
            scope: CoroutineScope?,
            storeId: AdEventListener,
            mask: Int
        ): FileCache {
            // Starts from the caller's list and is replaced only when bit 4 is set; for example,
            // mask 12 replaces both the migrations and the scope, while mask 0 keeps the caller's
            // values, even null ones.
            var migrationList = migrations
            if ((mask and 4) != 0) {
                migrationList = emptyList<Any?>()
            }
            val storeScope = if ((mask and 8) != 0) {
                // SupervisorJob keeps one failed child coroutine from cancelling the whole store
                // scope; a new scope is built on each call, so each store gets its own.
                CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
            } else {
                scope
            }
            val corruptionHandler = CorruptionHandler()
            // The migrations are wrapped in a single MigrationTask, so the store always receives
            // exactly one initializer, even when the list is empty.
            val initializers = listOf(MigrationTask(migrationList, null))
            return FileCache(storeId, storage, initializers, corruptionHandler, storeScope)
        }

        @Throws(RemoteException::class)
        fun getOaidInfo(service: DeviceIdService?): Pair<String?, Boolean>? {
            // A null service gives null rather than a pair, so callers must handle both a missing
            // service and a null id inside the pair.
            if (service == null) return null
            // The cast assumes the proxy implementation and throws ClassCastException for any
            // other DeviceIdService.
            val oaid = (service as RemoteServiceProxy).let {
                var oaid: String? = null
                var data = Parcel.obtain()
                var reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    // Each query uses its own pair of parcels, recycled in finally, so a
                    // RemoteException from transact or readException still returns them to the
                    // pool before propagating.
                    it.binder.transact(1, data, reply, 0)
                    // readException must come before the payload read: it rethrows an exception
                    // sent by the remote side, and reading the string first would misread the
                    // reply.
                    reply.readException()
                    oaid = reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                data = Parcel.obtain()
                reply = Parcel.obtain()
                var tracking = false
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    it.binder.transact(2, data, reply, 0)
                    reply.readException()
                    // The second transaction answers with an int; any nonzero value becomes true.
                    tracking = (reply.readInt() != 0)
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                // Built only after both calls succeed; a failure in either throws and no partial
                // pair is returned.
                Pair(oaid, tracking)
            }
            return oaid
        }

        fun isNotClassResource(path: FilePath): Boolean {
            val clazz = ResourcePaths.defaultPath
            val separator = PathParser.primarySeparator
            var byteString = path.bytes
            // The first primary separator is searched for and, failing that, the secondary one;
            // the remainder after it is what gets tested.
            var ordinalByte = byteString.indexOf(separator)
            if (ordinalByte == -1) {
                ordinalByte = byteString.indexOf(PathParser.secondarySeparator)
            }
            if (ordinalByte != -1) {
                byteString = byteString.substring(ordinalByte + 1)
            } else if (path.driveLetter() != null && byteString.size == 2) {
                // A bare drive path of exactly two bytes with no separator leaves nothing to test,
                // so it counts as not a class resource.
                byteString = ByteString.EMPTY
            }
            // The suffix test ignores case: "lib/Foo.CLASS" gives remainder "Foo.CLASS" and
            // returns false, while "lib/Foo.java" returns true.
            return !byteString.utf8().endsWith(".class", true)
        }

        // Accepts the standard and the URL-safe alphabet; returns null on malformed input.
        fun decodeBase64(text: String): ByteString? {
            val alphabet = Base64Alphabet.standard
            var end = text.length
            // Padding and trailing whitespace are trimmed only at the end; an '=' anywhere else
            // reaches the else branch below and makes the result null.
            while (end > 0 && (text[end - 1] == '=' || text[end - 1] == '\n' || text[end - 1] == '\r' ||
                        text[end - 1] == ' ' || text[end - 1] == '\t')
            ) {
                end--
            }
            // Sized for the trimmed length before interior whitespace is skipped, so it can be
            // larger than needed and is trimmed after decoding; "TWFu" gives end 4 and capacity 3.
            val capacity = (end * 6L / 8L).toInt()
            var base = ByteArray(capacity)
            var charCount = 0
            var outIndex = 0
            var accumulator = 0
            var bits = 0

            loop@ for (j in 0 until end) {
                val s = text[j].toInt()
                // Maps each character to its 6-bit value: 'A'..'Z' to 0..25, 'a'..'z' to 26..51,
                // '0'..'9' to 52..61, with '+' or '-' as 62 and '/' or '_' as 63.
                val shifted = when (s) {
                    in 65..90 -> s - 65
                    in 97..122 -> s - 71
                    in 48..57 -> s + 4
                    43, 45 -> 62
                    47, 95 -> 63
                    10, 13, 32, 9 -> continue@loop
                    else -> return null
                }
                // Older bits shift out past the top of the Int, but only the low 24 bits are read
                // at each group boundary, so that loss is harmless.
                accumulator = accumulator shl 6 or shifted
                charCount++
                if (charCount % 4 == 0) {
                    val value = accumulator shr 16
                    base[outIndex++] = value.toByte()
                    base[outIndex++] = (accumulator shr 8).toByte()
                    base[outIndex++] = accumulator.toByte()
                }
            }

            when (charCount % 4) {
                // One leftover character carries only 6 bits, too few for a byte, so the input is
                // rejected.
                1 -> return null
                2 -> {
                    // Two leftover characters hold 12 bits; shifting left 12 then right 16 keeps
                    // the top 8, so "TQ==" gives T=19, Q=16, accumulator 1232 and byte 77, "M".
                    base[outIndex++] = (accumulator shl 12 shr 16).toByte()
                }
                3 -> {
                    // Three leftover characters hold 18 bits; shifting by 6 aligns them as a full
                    // group, so "TWE=" yields 77 and 97, "Ma".
                    val shifted = accumulator shl 6
                    base[outIndex++] = (shifted shr 16).toByte()
                    base[outIndex++] = (shifted shr 8).toByte()
                }
            }

            bits = outIndex
            if (bits != capacity) {
                // Trims the array when whitespace or a partial group left it shorter than its
                // capacity.
                base = Arrays.copyOf(base, bits)
            }

            return ByteString.of(*base)
        }

        fun decodeHex(s: String): ByteString {
            val length = s.length
            // An odd length cannot pair into bytes and throws before any digit is read; an empty
            // string gives an empty ByteString.
            if (length % 2 != 0) {
                val prefix = "Unexpected hex string: "
                throw IllegalArgumentException((prefix + s).toString())
            }
            val half = length / 2
            val bytes = ByteArray(half)
            for (index in 0 until half) {
                // Each byte combines two characters, the first as the high nibble shifted left 4
                // and the second added as the low nibble, so "0f" uses hexDigit('0') shl 4 plus
                // hexDigit('f').
                bytes[index] = ((NavigationHelper.hexDigit(s[index * 2]) shl 4) +
                        NavigationHelper.hexDigit(s[index * 2 + 1])).toByte()
            }
            return ByteString.of(*bytes)
        }

        fun encodeUtf8(text: String): ByteString {
            val byteString = text.encodeUtf8()
            return byteString
        }

        fun sourceFromString(s: String, greedy: Boolean): FilePath {
            val separator = PathParser.primarySeparator
            // The string is written into a fresh Buffer because PathParser.toPath reads from a
            // buffer; greedy is passed through unchanged.
            val file = Buffer()
            file.writeUtf8(s)
            return PathParser.toPath(file, greedy)
        }

        fun sourceFromFile(file: File): FilePath {
            val separator = FilePath.separator
            val fileStr = file.toString()
            // Always parses with greedy set to false.
            return sourceFromString(fileStr, false)
        }

        fun byteStringOf(bs: ByteArray): ByteString {
            val empty = ByteString.EMPTY
            val length = bs.size
            // The bounds are checked against the array's own size, so this covers the whole array.
            AdLogger.checkBounds(bs.size, 0, length)
            // copyOfRange returns a new array, so later writes to bs do not change the returned
            // ByteString.
            return ByteString.of(*bs.copyOfRange(0, length + 0))
        }

        fun saveHotFloatWindowShowTime() {
            // Wall-clock milliseconds, so a later change to the device clock shifts any interval
            // worked out from this value.
            val now = System.currentTimeMillis()
            val commonConfig = MMKV.r("mv_common_config")
            // The timestamp goes first and the key second, the order this k call takes on the
            // instance r returned for the config id.
            commonConfig.k(now, "mv_last_hot_float_window_show_time")
        }
    }

    override fun onDetach() {}

    /**
     * Ignores the registry and returns the same shared no-op loader on every call.
     */
    override fun getEncoder(registry: LoaderRegistry?): Loader = NoOpLoader.instance

    override fun shutdown() {}

    @Throws(JsonParseException::class)
    override fun parseColor(reader: JsonTokenReader, scale: Float): Any {
        // A peek result of 1 is treated as an opening array, and only then are beginArray and
        // endArray called, so a bare run of numbers is read the same way without brackets.
        val isArray = reader.peek() == 1
        if (isArray) reader.beginArray()
        val x = reader.nextDouble()
        val y = reader.nextDouble()
        val z = reader.nextDouble()
        // A fourth number is read only when the peeked token is 7; otherwise alpha defaults to
        // 1.0.
        val w = if (reader.peek() == 7) reader.nextDouble() else 1.0
        if (isArray) reader.endArray()
        var xNorm = x
        var yNorm = y
        var zNorm = z
        var wNorm = w
        // Components all at or below 1.0 count as fractions and are scaled to 0..255, so [1, 0.5,
        // 0] becomes 255, 127, 0 with alpha 255, since toInt truncates 127.5.
        if (xNorm <= 1.0 && yNorm <= 1.0 && zNorm <= 1.0) {
            xNorm *= 255.0
            yNorm *= 255.0
            zNorm *= 255.0
            if (wNorm <= 1.0) wNorm *= 255.0
        }
        // Color.argb takes alpha first, so the fourth parsed number becomes the leading argument.
        return Color.argb(
            wNorm.toInt(),
            xNorm.toInt(),
            yNorm.toInt(),
            zNorm.toInt()
        )
    }

    // 0 = right-to-left, 1 = left-to-right, 2 = undetermined
    override fun estimateTextDirection(sequence: CharSequence, count: Int): Int {
        var retValue = 2
        // Reads the first count characters, so count must not exceed the sequence length or the
        // index throws.
        for (j in 0 until (0 + count)) {
            // Stops at the first character that decides the direction; neutral characters leave 2
            // and the scan goes on.
            if (retValue != 2) break
            val charDir = Character.getDirectionality(sequence[j])
            val dir = DirectionHeuristics.firstStrong
            // Directionality 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT; 1 and 2 are the
            // right-to-left classes, so "123abc" stays at 2 through the digits and ends at 1 on
            // 'a'.
            if (charDir.toInt() != 0) {
                if (charDir.toInt() == 1 || charDir.toInt() == 2) {
                    retValue = 0
                    continue
                }
                when (charDir.toInt()) {
                    // 14 and 15 are the left-to-right embedding and override classes, and 16 and
                    // 17 their right-to-left counterparts.
                    14, 15 -> retValue = 1
                    16, 17 -> retValue = 0
                    else -> retValue = 2
                }
            } else {
                retValue = 1
            }
        }
        return retValue
    }

    /**
     * Returns the same handle unchanged and ignores the options.
     */
    override fun transform(resource: ResourceHandle, options: DecodeOptions?): ResourceHandle = resource

    override fun isEnabled(): Boolean = true

    /**
     * Builds a new value on every call, so callers never share one.
     */
    override fun construct(): Any = ConstructedValue()

    override fun onPermissionDenied(activity: Activity?, managers: ArrayList<*>?, resultList: ArrayList<*>?, resultFlag: Boolean, callback: PermissionCallback?) {
        // Only the result list reaches the callback; the activity, managers and flag are ignored,
        // and a null callback makes this a no-op.
        callback?.onDenied(resultList)
    }

    override fun handlePermissionResult(activity: Activity?, managers: ArrayList<*>?, resultList: ArrayList<*>?, resultFlag: Boolean, callback: PermissionCallback?) {
        PermissionResults.dispatch(resultList, resultFlag, callback)
    }

    override fun requestPermissions(activity: Activity?, permissions: ArrayList<*>, listener: RequestListener?) {
        // Passes a copy, so the requester can change its list without touching the caller's, and
        // passes this so later results come back through the two methods above.
        PermissionRequester.request(activity, ArrayList(permissions), this, listener)
    }

    override fun e(params: ViewGroup.LayoutParams, helper: razerdp.basepopup.BasePopupHelperReader?) {
        // Any other LayoutParams type, or a null helper, leaves the parameters untouched.
        if (params is WindowManager.LayoutParams && helper != null) {
            val windowParams: WindowManager.LayoutParams = params
            if (Build.VERSION.SDK_INT >= 28) {
                val activity = helper.b.f
                if (activity != null) {
                    val attributes = activity.window.attributes
                    // Copies the cutout mode of the window reached through helper.b.f into the
                    // popup parameters, only on API 28 and above, where layoutInDisplayCutoutMode
                    // exists.
                    com.bytedance.sdk.openadsdk.activity.a_2.u(windowParams, attributes.layoutInDisplayCutoutMode)
                }
            }
            // Read before the cutout handling, so the final assignment starts from the caller's
            // original value. Inset types exist from API 30.
            val initialFitInsets = if (Build.VERSION.SDK_INT >= 30) windowParams.fitInsetsTypes else 0
            // Bit 8 of helper.i gates the status-bar case; the log line is written whether or not
            // the cutout is then applied.
            if ((helper.i and 8) != 0) {
                PopupLogger.log(1, "WindowManagerProxy", "applyHelper  >>>  覆盖状态栏")
                if (Build.VERSION.SDK_INT >= 28) {
                    val gravity = helper.d()
                    // 48 and 80 equal Gravity.TOP and Gravity.BOTTOM, so only popups pinned to the
                    // top or bottom edge get the cutout handling.
                    if (gravity == 48 || gravity == 80) {
                        CutoutHelper.applyCutout(windowParams)
                    }
                }
            }
            // Clears both the status-bar and navigation-bar bits and keeps the rest, so an initial
            // statusBars plus ime leaves only ime.
            if (Build.VERSION.SDK_INT >= 30) windowParams.fitInsetsTypes = WindowInsets.Type.statusBars().inv() and
                    initialFitInsets and
                    WindowInsets.Type.navigationBars().inv()
        }
    }

    fun logDebug(str: String?) {
        // Debug level 3 logs only when the Crashlytics tag is enabled for it.
        if (isLoggable(3)) Log.d("FirebaseCrashlytics", str, null)
    }

    fun logVerbose(str: String?) {
        if (isLoggable(2)) Log.v("FirebaseCrashlytics", str, null)
    }

    fun logWarning(str: String?, e: Exception?) {
        if (isLoggable(5)) Log.w("FirebaseCrashlytics", str, e)
    }

    /**
     * Any level from 4 up returns true without asking Log.isLoggable, so warnings always log while
     * debug and verbose depend on the tag setting.
     */
    fun isLoggable(level: Int): Boolean = 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)

    override fun onError(e: Throwable) {
        // A when takes its first matching branch, so a branch placed after one for its supertype
        // is never reached; NetException comes after the specific types and else catches
        // everything else.
        val str: String? = when (e) {
            is UnknownHostException -> AppContext.get().getString(com.drake.net.R.string.net_host_error)
            is URLParseException -> AppContext.get().getString(com.drake.net.R.string.net_url_error)
            is NetConnectException -> AppContext.get().getString(com.drake.net.R.string.net_connect_error)
            is NetSocketTimeoutException -> AppContext.get().getString(com.drake.net.R.string.net_connect_timeout_error, e.message)
            is DownloadFileException -> AppContext.get().getString(com.drake.net.R.string.net_download_error)
            is ConvertException -> AppContext.get().getString(com.drake.net.R.string.net_parse_error)
            is RequestParamsException -> AppContext.get().getString(com.drake.net.R.string.net_request_error)
            is ServerResponseException -> AppContext.get().getString(com.drake.net.R.string.net_server_error)
            is NullPointerException -> AppContext.get().getString(com.drake.net.R.string.net_null_error)
            is NoCacheException -> AppContext.get().getString(com.drake.net.R.string.net_no_cache_error)
            is ResponseException -> e.message
            is HttpFailureException -> AppContext.get().getString(com.drake.net.R.string.request_failure)
            is NetException -> AppContext.get().getString(com.drake.net.R.string.net_error)
            else -> AppContext.get().getString(com.drake.net.R.string.net_other_error)
        }

        // Runs for every error, including those whose message ends up null.
        com.bumptech.glide.AdUnitHelper.f(e)
        // A ResponseException with a null message yields null, and then nothing is posted.
        str?.let {
            // Posted to the main thread so the message can be shown from any calling thread.
            MainThread.post(MessageTask(it, 6))
        }
    }

    override fun onAdLoaded(adUnit: AdUnit, scenesId: String, info: AdInfo?) {
    }

    override fun onAdClosed(adUnit: AdUnit, scenesId: String, info: AdInfo?) {
    }

    override fun reportAdClick(adUnit: AdUnit, scenesId: String, info: AdInfo) {
        // Worked out outside the try, so an exception here or from the channel lookup reaches the
        // caller, while failures while building or sending the event are only printed.
        val adType = com.bumptech.glide.AdUnitHelper.h(adUnit)
        val channelId = adUnit.channel.name
        val networkPlacementId = info.networkPlacementId
        val networkFirmId = info.networkFirmId
        try {
            val event = JSONObject()
            event.put("ad_type", adType.name)
            event.put("placementId", info.placementId)
            event.put("ad_channel", channelId)
            // Optional fields are added only when non-empty, so the event never carries blank
            // scene or network values.
            if (!TextUtils.isEmpty(scenesId)) {
                event.put("scenes_id", scenesId)
            }
            if (!TextUtils.isEmpty(networkFirmId)) {
                event.put("NetworkFirmId", networkFirmId)
            }
            if (!TextUtils.isEmpty(networkPlacementId)) {
                event.put("NetworkPlacementId", networkPlacementId)
            }
            AnalyticsHolder.logEvent("ad_click", event)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun reportAdRequest(adUnit: AdUnit, scenesId: String, code: Int, message: String?) {
        // Argument order differs between the AdLogger calls: this one starts with the unit's info,
        // the two below with the AdInfo passed in.
        AdLogger.logRequestError(adUnit.info, com.bumptech.glide.AdUnitHelper.h(adUnit), code, message, scenesId, adUnit.channel.name)
    }

    override fun reportAdDetails(adUnit: AdUnit, succeeded: Boolean, hashMap: HashMap<*, *>?, scenesId: String, info: AdInfo?) {
        // The success flag and the map are passed through unchanged; a null map or info is left
        // for AdLogger to handle.
        AdLogger.logAdResult(info, succeeded, hashMap, com.bumptech.glide.AdUnitHelper.h(adUnit), scenesId, adUnit.channel.name)
    }

    override fun reportAdFailed(adUnit: AdUnit, scenesId: String, info: AdInfo?, code: Int, adInfo: String?) {
        AdLogger.logAdError(info, com.bumptech.glide.AdUnitHelper.h(adUnit), code, adInfo, scenesId, adUnit.channel.name)
    }

    fun registerEncoders(setup: EncoderSetup) {
        val firstEncoder = FirstRecordEncoder.instance
        // The cast assumes the builder implementation and throws ClassCastException for any other
        // EncoderSetup.
        val builder = setup as EncoderBuilder
        // Each encoder singleton is registered for both its record class and its value class,
        // giving 26 pairs and 52 registrations in all.
        builder.register(FirstRecord::class.java, firstEncoder)
        builder.register(FirstRecordValue::class.java, firstEncoder)

        val secondEncoder = SecondRecordEncoder.instance
        builder.register(SecondRecord::class.java, secondEncoder)
        builder.register(SecondRecordValue::class.java, secondEncoder)

        val thirdEncoder = ThirdRecordEncoder.instance
        builder.register(ThirdRecord::class.java, thirdEncoder)
        builder.register(ThirdRecordValue::class.java, thirdEncoder)

        val fourthEncoder = FourthRecordEncoder.instance
        builder.register(FourthRecord::class.java, fourthEncoder)
        builder.register(FourthRecordValue::class.java, fourthEncoder)

        val fifthEncoder = FifthRecordEncoder.instance
        builder.register(FifthRecord::class.java, fifthEncoder)
        builder.register(FifthRecordValue::class.java, fifthEncoder)

        val sixthEncoder = SixthRecordEncoder.instance
        builder.register(SixthRecord::class.java, sixthEncoder)
        builder.register(SixthRecordValue::class.java, sixthEncoder)

        val seventhEncoder = SeventhRecordEncoder.instance
        builder.register(SeventhRecord::class.java, seventhEncoder)
        builder.register(SeventhRecordValue::class.java, seventhEncoder)

        val eighthEncoder = EighthRecordEncoder.instance
        builder.register(EighthRecord::class.java, eighthEncoder)
        builder.register(EighthRecordValue::class.java, eighthEncoder)

        val ninthEncoder = NinthRecordEncoder.instance
        builder.register(NinthRecord::class.java, ninthEncoder)
        builder.register(NinthRecordValue::class.java, ninthEncoder)

        val tenthEncoder = TenthRecordEncoder.instance
        builder.register(TenthRecord::class.java, tenthEncoder)
        builder.register(TenthRecordValue::class.java, tenthEncoder)

        val eleventhEncoder = EleventhRecordEncoder.instance
        builder.register(EleventhRecord::class.java, eleventhEncoder)
        builder.register(EleventhRecordValue::class.java, eleventhEncoder)

        val twelfthEncoder = TwelfthRecordEncoder.instance
        builder.register(TwelfthRecord::class.java, twelfthEncoder)
        builder.register(TwelfthRecordValue::class.java, twelfthEncoder)

        val thirteenthEncoder = ThirteenthRecordEncoder.instance
        builder.register(ThirteenthRecord::class.java, thirteenthEncoder)
        builder.register(ThirteenthRecordValue::class.java, thirteenthEncoder)

        val fourteenthEncoder = FourteenthRecordEncoder.instance
        builder.register(FourteenthRecord::class.java, fourteenthEncoder)
        builder.register(FourteenthRecordValue::class.java, fourteenthEncoder)

        val fifteenthEncoder = FifteenthRecordEncoder.instance
        builder.register(FifteenthRecord::class.java, fifteenthEncoder)
        builder.register(FifteenthRecordValue::class.java, fifteenthEncoder)

        val sixteenthEncoder = SixteenthRecordEncoder.instance
        builder.register(SixteenthRecord::class.java, sixteenthEncoder)
        builder.register(SixteenthRecordValue::class.java, sixteenthEncoder)

        val seventeenthEncoder = SeventeenthRecordEncoder.instance
        builder.register(SeventeenthRecord::class.java, seventeenthEncoder)
        builder.register(SeventeenthRecordValue::class.java, seventeenthEncoder)

        val eighteenthEncoder = EighteenthRecordEncoder.instance
        builder.register(EighteenthRecord::class.java, eighteenthEncoder)
        builder.register(EighteenthRecordValue::class.java, eighteenthEncoder)

        val nineteenthEncoder = NineteenthRecordEncoder.instance
        builder.register(NineteenthRecord::class.java, nineteenthEncoder)
        builder.register(NineteenthRecordValue::class.java, nineteenthEncoder)

        val twentiethEncoder = TwentiethRecordEncoder.instance
        builder.register(TwentiethRecord::class.java, twentiethEncoder)
        builder.register(TwentiethRecordValue::class.java, twentiethEncoder)

        val twentyFirstEncoder = TwentyFirstRecordEncoder.instance
        builder.register(TwentyFirstRecord::class.java, twentyFirstEncoder)
        builder.register(TwentyFirstRecordValue::class.java, twentyFirstEncoder)

        val twentySecondEncoder = TwentySecondRecordEncoder.instance
        builder.register(TwentySecondRecord::class.java, twentySecondEncoder)
        builder.register(TwentySecondRecordValue::class.java, twentySecondEncoder)

        val twentyThirdEncoder = TwentyThirdRecordEncoder.instance
        builder.register(TwentyThirdRecord::class.java, twentyThirdEncoder)
        builder.register(TwentyThirdRecordValue::class.java, twentyThirdEncoder)

        val twentyFourthEncoder = TwentyFourthRecordEncoder.instance
        builder.register(TwentyFourthRecord::class.java, twentyFourthEncoder)
        builder.register(TwentyFourthRecordValue::class.java, twentyFourthEncoder)

        val twentyFifthEncoder = TwentyFifthRecordEncoder.instance
        builder.register(TwentyFifthRecord::class.java, twentyFifthEncoder)
        builder.register(TwentyFifthRecordValue::class.java, twentyFifthEncoder)

        val twentySixthEncoder = TwentySixthRecordEncoder.instance
        builder.register(TwentySixthRecord::class.java, twentySixthEncoder)
        builder.register(TwentySixthRecordValue::class.java, twentySixthEncoder)
    }

    /**
     * The argument is ignored and construction goes through the primary constructor, so the result
     * is the same as AppHelpers().
     */
    constructor(unused: Any?) : this()
}
