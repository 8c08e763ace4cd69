/*
 * Looks up the device advertising ID through Play services and stores it in TokenPrefs under
 * "app_gaid"; if the lookup throws, the exception is caught and nothing is stored.
 */
package app.splash.ad

import androidx.core.content.edit
import app.prefs.TokenPrefs
import app.startup2.AppInitializer
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdFetcher {
    fun fetch() {
        try {
            // The Play services lookup blocks, so fetch must be called off the main thread.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(AppInitializer.getApp())
            info.id?.let {
                TokenPrefs.prefs.edit { putString("app_gaid", it) }
            }
        } catch (e: Exception) {
        }
    }
}
