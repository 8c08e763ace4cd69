package app.player

import kotlinx.coroutines.CoroutineScope

/** The feed page's name for VideoPlayControlCollector (play or pause requests for the list player). */
class PlayControlCollector(tags: Array<String>, action: suspend CoroutineScope.(Any) -> Unit) {
    private val collector = VideoPlayControlCollector(tags) { scope, event -> scope.action(event!!) }
    suspend fun collect(scope: CoroutineScope) = collector.collect(scope)
}
