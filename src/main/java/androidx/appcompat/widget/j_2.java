package androidx.appcompat.widget;

import app.thread.NamedThreadFactory;

/**
 * A Runnable of the minified build under the name the code uses. Kind 15 (NamedThreadFactory, Glide's
 * executor task wrapper): runs the task and hands any throwable to the factory's exception handler.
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

    @Override
    public void run() {
        try {
            ((Runnable) task).run();
        } catch (Throwable th) {
            ((NamedThreadFactory) owner).exceptionHandler.handleException(th);
        }
    }
}
