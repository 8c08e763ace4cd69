/*
 * Funnels the three vararg entry points and the JSONObject one into record. record logs each event
 * at info level under the tag Analytics, then appends the event name with its parameter map to the
 * shared events list.
 */
package app.firebase

import android.util.Log
import org.json.JSONObject

/** The app's analytics facade: each event is logged and kept in [events] (name and parameters). */
object Analytics {
    @JvmField
    val events = ArrayList<Pair<String, Map<String, Any?>>>()

    @JvmStatic
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) = record(eventName, params.toMap())

    @JvmStatic
    fun track(eventName: String, vararg params: Pair<String, Any?>) = record(eventName, params.toMap())

    @JvmStatic
    fun report(eventName: String, vararg params: Pair<String, Any?>) = record(eventName, params.toMap())

    /**
     * Each key of params becomes a map entry holding its opt value, so {"id":3} arrives as id=3.
     */
    @JvmStatic
    fun logEvent(eventName: String, params: JSONObject) =
        record(eventName, params.keys().asSequence().associateWith { params.opt(it) })

    private fun record(eventName: String, params: Map<String, Any?>) {
        Log.i("Analytics", "$eventName $params")
        // The add happens under the list's own lock, so calls from several threads do not
        // interleave inside the ArrayList.
        synchronized(events) { events.add(eventName to params) }
    }
}
