package t7;

import android.util.Log;
import app.thread.ExceptionHandler;

/**
 * Glide's GlideExecutor.UncaughtThrowableStrategy LOG (a merged class whose kind the
 * constructor takes): logs a throwable that escaped an executor task.
 */
public final class DefaultExceptionHandler implements ExceptionHandler {
    public final int kind;

    public DefaultExceptionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleException(Throwable th) {
        if (th != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", th);
        }
    }
}
