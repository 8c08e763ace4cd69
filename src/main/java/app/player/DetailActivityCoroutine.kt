package app.player

import com.zenvovia.now.page.video.VideoJOWODetailActivity

internal class DetailActivityCoroutine(private val activity: VideoJOWODetailActivity) {
    /**
     * Never returns normally, so callers must expect the exception.
     */
    suspend fun execute() {
        // 执行时总是因空值抛出 NullPointerException
        throw NullPointerException()
    }
}
