/*
 * A coroutine body that tidies a DownloadTask under its lock. It trims the cache and, after enough
 * redundant journal operations, rebuilds the journal. It does nothing if the cache is not yet
 * initialized or already closed, and it never suspends.
 */
package diskcache;

import okio.Okio;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import okio.Buffer;
import okio.Sink;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class CleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final /* synthetic */ DownloadTask cache;

  public CleanupTask(DownloadTask downloadTask, Continuation continuation) {
    super(2, continuation);
    this.cache = downloadTask;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new CleanupTask(this.cache, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((CleanupTask) create((CoroutineScope) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    DownloadTask downloadTask = this.cache;
    synchronized (downloadTask) {
      if (downloadTask.initialized && !downloadTask.closed) {
        try {
          // A failed trim is recorded in mostRecentTrimFailed instead of being thrown, and the
          // journal step still runs.
          downloadTask.trimToSize();
        } catch (IOException unused) {
          downloadTask.mostRecentTrimFailed = true;
        }
        try {
          // The rebuild threshold is 2000 redundant operations: at 1999 nothing happens, and at
          // 2000 the journal is rewritten.
          if (downloadTask.redundantOpCount >= 2000) {
            downloadTask.rebuildJournal();
          }
        } catch (IOException unused2) {
          downloadTask.mostRecentRebuildFailed = true;
          // After a failed rebuild, the journal writer is replaced by one writing into an
          // in-memory Buffer, so later journal writes do not reach disk.
          downloadTask.journalWriter = Okio.buffer((Sink) new Buffer());
        }
      }
    }
    return Unit.INSTANCE;
  }
}
