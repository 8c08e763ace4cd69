// Stand-in for an internal of Channel (com.github.liangjingkanji:Channel, not served by the registry): the
// lifecycle observer that cancels an event scope when its lifecycle reaches the given event.
package com.drake.channel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ChannelScope$1 implements LifecycleEventObserver {
    private final Lifecycle.Event event;
    private final CoroutineScope scope;

    public ChannelScope$1(Lifecycle.Event event, CoroutineScope scope) {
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
