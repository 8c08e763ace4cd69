package j;

import android.view.MenuItem;

/** A menu item under the minified name the menu code uses. */
public interface r_2 extends MenuItem {
}
