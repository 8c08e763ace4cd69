package crashsettings

import androidx.work.t_2
import org.json.JSONObject

/** Parses the crash-report settings JSON fetched at start-up. */
interface SettingsParser {
    fun parseSettings(startupParams: t_2, settingsJson: JSONObject): CrashSettings
}
