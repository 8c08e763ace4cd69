/*
 * Creates pool threads by wrapping each runnable together with this factory, letting a delegate
 * factory build the thread, then naming it with a prefix and a running count.
 */
package app.thread;

import androidx.appcompat.widget.j_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import t3.DefaultThreadFactory;
import t7.DefaultExceptionHandler;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final ThreadFactory delegate;
    public final ExceptionHandler exceptionHandler;
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(DefaultThreadFactory defaultThreadFactory, String namePrefix, boolean daemon) {
        DefaultExceptionHandler defaultLogger = ExceptionHandler.defaultLogger;
        // The handler always comes from the shared default, not from a caller.
        this.threadCount = new AtomicInteger();
        this.delegate = defaultThreadFactory;
        this.namePrefix = namePrefix;
        this.exceptionHandler = defaultLogger;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        j_2 wrapped = new j_2(15, this, runnable);
        Thread newThread = this.delegate.newThread(wrapped);
        // getAndIncrement keeps numbers unique across concurrent calls, starting at 0, e.g. prefix
        // "disk" gives "glide-disk-thread-0" and then "glide-disk-thread-1".
        newThread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
