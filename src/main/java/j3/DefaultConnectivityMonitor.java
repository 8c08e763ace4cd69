/*
 * Gives a public class around Glide's factory-built connectivity monitor. The constructor builds
 * the monitor once, and each lifecycle call is passed on to it unchanged.
 */
package j3;

import android.content.Context;


import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

/** Glide's default connectivity monitor (package-private in the library), built through its public factory. */
public final class DefaultConnectivityMonitor implements ConnectivityMonitor {
    private final ConnectivityMonitor monitor;

    public DefaultConnectivityMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // The monitor is built right away, so the factory's choice stays fixed for the life of
        // this object.
        this.monitor = new DefaultConnectivityMonitorFactory().build(context, listener);
    }

    @Override
    public void onStart() {
        monitor.onStart();
    }

    @Override
    public void onStop() {
        monitor.onStop();
    }

    @Override
    public void onDestroy() {
        monitor.onDestroy();
    }
}
