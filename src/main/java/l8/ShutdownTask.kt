package l8

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/** Crashlytics' executor shutdown hook: stops the service, waiting up to 2 units, then forces it. */
class ShutdownTask(val name: String, val service: ExecutorService, val unit: TimeUnit) : Runnable {
    override fun run() {
        try {
            service.shutdown()
            if (!service.awaitTermination(2, unit)) service.shutdownNow()
        } catch (e: InterruptedException) {
            service.shutdownNow()
        }
    }
}
