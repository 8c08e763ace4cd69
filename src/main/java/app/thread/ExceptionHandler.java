/*
 * Callback contract for handling a throwable, with a shared default handler instance.
 */
package app.thread;

import t7.DefaultExceptionHandler;

public interface ExceptionHandler {
    public static final DefaultExceptionHandler defaultLogger = new DefaultExceptionHandler(26);

    void handleException(Throwable th);
}
