package j;

import androidx.appcompat.view.menu.MenuBuilder;

/** One level of a cascading menu: its menu (b). */
public final class h_2 {
    public final MenuBuilder b;

    public h_2(MenuBuilder menu) {
        this.b = menu;
    }
}
