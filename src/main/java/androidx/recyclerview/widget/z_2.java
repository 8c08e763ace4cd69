package androidx.recyclerview.widget;

import com.bumptech.glide.manager.ConnectivityMonitor;

/** Glide's connectivity listener under the minified name TypedWrapper takes. */
public interface z_2 extends ConnectivityMonitor.ConnectivityListener {
}
