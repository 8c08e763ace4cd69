package analytics

import android.os.Bundle

/** Receives the analytics events that are dropped because no analytics connector is present. */
interface LogHandler {
    fun logSkippedEvent(event: Bundle)
}
