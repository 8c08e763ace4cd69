package j;

import androidx.appcompat.view.menu.MenuBuilder;

/** One level of a cascading menu: its menu (b). */
public final class CascadingMenuInfo {
    public final MenuBuilder b;

    public CascadingMenuInfo(MenuBuilder menu) {
        this.b = menu;
    }
}
