package androidx.appcompat.widget;

import android.view.MenuItem;

/** appcompat's MenuItemHoverListener under its minified name: the pointer leaves (e) or enters (m) a menu item. */
public interface e2_2 {
    void e(j.o_2 menu, MenuItem item);

    void m(j.o_2 menu, j.r_2 item);
}
