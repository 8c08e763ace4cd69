/*
 * Clears the activity's loading state and ignores the Throwable argument, so it acts the same
 * after success or failure.
 */
package app.mefragment

import com.zenvovia.now.page.me.UploadDataActivity
import app.scope.LifecycleBoundScope as RequestScope

class UploadFinallyCallback(
    private val activity: UploadDataActivity
) : Function2<RequestScope, Throwable?, Unit> {
    override fun invoke(scope: RequestScope, result: Throwable?) {
        activity.setLoading(false)
    }

}
