// Stand-in for androidx.work's internal JobListenableFuture (work-runtime is not in the build): the future a
// coroutine worker hands out, completed through [underlying].
package androidx.work

import androidx.concurrent.futures.ResolvableFuture

class JobListenableFuture<R>(val underlying: ResolvableFuture<R> = ResolvableFuture.create())
