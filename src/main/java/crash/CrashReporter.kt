package crash

import core.AppConfigProvider

/** A crash filter: answers whether a crash is reported under the given configuration. */
interface CrashReporter {
    fun shouldTrackCrash(appConfig: AppConfigProvider): Boolean
}
