/*
 * Checks DurationUtils' ISO-8601 duration parser against Kotlin's own Duration parser, its ROM
 * checks against faked Build fields, and TypedHandler's parsing of crash settings JSON into
 * CrashSettings, including the defaults it fills in.
 */
package app.playback

import android.os.Build
import crashsettings.CrashSettings
import kotlin.time.Duration
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import settings.TypedHandler

@RunWith(RobolectricTestRunner::class)
class ParsersTest {
    /**
     * parseIsoDuration returns the raw Long inside a Duration; calling Duration's box-impl method
     * reflectively wraps it so that it compares equal to Kotlin's result.
     */
    private fun iso(text: String) =
        Duration::class.java.getMethod("box-impl", java.lang.Long.TYPE).invoke(null, DurationUtils.parseIsoDuration(text))

    @Test
    fun isoDurationsParseLikeKotlinsOwn() {
        // The inputs cover days, a fractional second, a leading minus and a leading plus.
        for (text in listOf("P1DT2H3M", "PT4H5M6.7S", "-PT93.432S", "+PT1S", "P2D")) {
            assertEquals(text, Duration.parseIsoString(text), iso(text))
        }
    }

    @Test
    fun malformedIsoDurationsAreRejected() {
        // The rejected inputs are: empty, a lone sign, no components, T with nothing after it,
        // missing P, months, units out of order, a repeated unit, a doubled T, a number without a
        // unit, a fractional minute, and a trailing number after days.
        for (text in listOf("", "-", "P", "PT", "1D", "P1M", "PT5M4H", "PT1H1H", "PTT1H", "PT1", "PT1.5M", "P1D2")) {
            assertTrue(text, runCatching { DurationUtils.parseIsoDuration(text) }.exceptionOrNull() is IllegalArgumentException)
        }
    }

    @Test
    fun romChecksReadTheBuildFields() {
        // Build fields are static, so they are overwritten by reflection; "Realme" counts as the
        // Oppo family here.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Realme")
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "Flyme 9.2")
        assertTrue(DurationUtils.isOppoFamily())
        assertTrue(DurationUtils.isFlymeOs())
        assertFalse(DurationUtils.isMiuiOs())
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Google")
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "AP1")
        assertFalse(DurationUtils.isOppoFamily())
        assertFalse(DurationUtils.isFlymeOs())
    }

    private fun settings(json: String): CrashSettings = TypedHandler(0).parseSettings(androidx.work.NativeAdDisplayCallback(0), JSONObject(json))

    @Test
    fun crashSettingsTakeValuesAndDefaults() {
        val given = settings("""{"expires_at":42,"session":{"max_custom_exception_events":3},
            "features":{"collect_reports":false,"collect_anrs":true},"on_demand_backoff_base":2.5}""")
        // An explicit expires_at is taken as-is.
        assertEquals(42L, given.expiresAtMillis)
        assertEquals(3, given.sessionLimits.maxCustomExceptionEvents)
        assertFalse(given.featureFlags.collectReports)
        assertTrue(given.featureFlags.collectAnrs)
        assertEquals(2.5, given.onDemandBackoffBase, 0.0)
        val before = System.currentTimeMillis()
        // Without expires_at, expiry is now plus cache_duration seconds, so 10 gives a window from
        // before+10000 ms to after+10000 ms.
        val defaults = settings("""{"cache_duration":10,"features":{}}""")
        assertTrue(defaults.expiresAtMillis in before + 10_000..System.currentTimeMillis() + 10_000)
        // Missing values default to 8 custom exception events, 10.0 uploads per minute and a 60 s
        // backoff step.
        assertEquals(8, defaults.sessionLimits.maxCustomExceptionEvents)
        assertTrue(defaults.featureFlags.collectReports)
        assertEquals(10.0, defaults.onDemandUploadRatePerMinute, 0.0)
        assertEquals(60, defaults.onDemandBackoffStepDurationSeconds)
        // JSON without the required keys throws JSONException instead of falling back to defaults.
        assertTrue(runCatching { settings("{}") }.exceptionOrNull() is JSONException)
    }
}
