/*
 * Reports the default JVM locale's language and default time zone ID.
 */
package app.locale

import java.util.Locale
import java.util.TimeZone

class SystemLocaleInfo : LocaleProvider {
    override fun getLanguage(): String = Locale.getDefault().language

    override fun getTimeZoneId(): String = TimeZone.getDefault().id
}
