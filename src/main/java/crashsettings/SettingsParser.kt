package crashsettings

import androidx.work.NativeAdDisplayCallback
import org.json.JSONObject

/** Parses the crash-report settings JSON fetched at start-up. */
interface SettingsParser {
    fun parseSettings(startupParams: NativeAdDisplayCallback, settingsJson: JSONObject): CrashSettings
}
