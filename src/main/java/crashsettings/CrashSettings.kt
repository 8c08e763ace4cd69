package crashsettings

import data.FeatureFlags
import limits.SessionLimits

/** The crash-report settings parsed from the settings JSON (expiry, session limits, features, on-demand upload rates). */
class CrashSettings(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionLimits: SessionLimits,
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int
) {
    fun isExpired(nowMillis: Long): Boolean = expiresAtMillis < nowMillis
}
