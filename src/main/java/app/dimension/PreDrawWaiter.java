/*
 * Holds a coroutine until a view can supply a value: on each pre-draw pass it asks for the value
 * and, once one exists, unregisters itself and resumes the continuation with it.
 */
package app.dimension;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuation;

import t9.TextUtils2;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public final CancellableContinuation continuation;
    public final ViewTreeObserver observer;
    public boolean resumed;
    public final ViewTarget view;

    public PreDrawWaiter(ViewTarget viewTarget, ViewTreeObserver viewTreeObserver, CancellableContinuation continuationAccess) {
        this.view = viewTarget;
        this.observer = viewTreeObserver;
        this.continuation = continuationAccess;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTarget viewTarget = this.view;
        ResolvedValue resolveValue = TextUtils2.resolveValue(viewTarget);
        if (resolveValue != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            // Removing a listener from a dead observer throws, so the view's current observer is
            // used instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                viewTarget.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // Resumes at most once, since a second resume of the continuation would throw.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(resolveValue);
            }
        }
        // Returning true lets every frame draw, even while still waiting.
        return true;
    }
}
