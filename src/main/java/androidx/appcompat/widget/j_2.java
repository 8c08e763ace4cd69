package androidx.appcompat.widget;

import app.thread.NamedThreadFactory;

/**
 * A Runnable that runs one of several tasks by kind. Kind 15 (NamedThreadFactory, Glide's
 * executor task wrapper): runs the task and hands any throwable to the factory's exception handler.
 * Kind 0 (the toast helper's post): shows a ToastParams through its ToastStrategy.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object task;

    public j_2(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    /** The toast helper's post: shows the request through the strategy. */
    public j_2(app.util3.ToastStrategy strategy, app.util3.ToastParams params) {
        this(0, strategy, params);
    }

    @Override
    public void run() {
        if (owner instanceof app.util3.ToastStrategy) {
            ((app.util3.ToastStrategy) owner).show((app.util3.ToastParams) task);
            return;
        }
        try {
            ((Runnable) task).run();
        } catch (Throwable th) {
            ((NamedThreadFactory) owner).exceptionHandler.handleException(th);
        }
    }
}
