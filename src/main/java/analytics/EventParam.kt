/*
 * String keys for the parameters of analytics events; each value is its constant's name in lower
 * case, and TrackParam names this same object.
 */
package analytics

/** The analytics parameter keys, one set for the whole app. */
object EventParam {
    const val SHOW = "show"
    const val SOURCE = "source"
    const val TYPE = "type"
    const val ID = "id"
    const val EP = "ep"
    const val CODE = "code"
    const val RESULT = "result"
    const val REASON = "reason"
    const val TOUCH = "touch"
    const val SDK_TYPE = "sdk_type"
    const val URL = "url"
    const val TIME = "time"
    const val LOAD_DURATION = "load_duration"
    const val ACTION = "action"
    const val PAGE = "page"
    const val TASK = "task"
    const val COMPLETE = "complete"
}
