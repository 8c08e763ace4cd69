package app.locale

/** What SystemLocaleInfo answers: the current language and time-zone id. */
interface LocaleProvider {
    fun getLanguage(): String

    fun getTimeZoneId(): String
}
