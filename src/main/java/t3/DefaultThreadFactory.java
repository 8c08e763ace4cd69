package t3;

import android.os.Process;
import java.util.concurrent.ThreadFactory;

/**
 * Glide's GlideExecutor.DefaultPriorityThreadFactory: threads that run
 * at background priority, a little more favourable.
 */
public final class DefaultThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            runnable.run();
        });
    }
}
