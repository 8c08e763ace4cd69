// Stand-in for an internal of Net (com.github.liangjingkanji:Net, not served by the registry): the
// lifecycle observer that cancels a request scope when its lifecycle reaches the given event.
package com.drake.net.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeKt$scopeNetLife$1$1 implements LifecycleEventObserver {
    private final Lifecycle.Event event;
    private final CoroutineScope scope;

    public ScopeKt$scopeNetLife$1$1(Lifecycle.Event event, CoroutineScope scope) {
        this.event = event;
        this.scope = scope;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event e) {
        if (e == event) {
            CoroutineScopeKt.cancel(scope, null);
            source.getLifecycle().removeObserver(this);
        }
    }
}
