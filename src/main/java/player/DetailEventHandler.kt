package player

import app.player.VideoEventHandler
import com.zenvovia.now.page.video.VideoJOWODetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The bus handler form of VideoEventHandler: branch 0 purchase success, 1 play control, else purchase request. */
class DetailEventHandler(private val activity: VideoJOWODetailActivity, c: Continuation<*>?, private val branch: Int) :
    suspend (CoroutineScope, Any) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, event: Any) {
        VideoEventHandler(activity, null, branch).invoke(scope, event, null)
    }
}
