package j;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The delayed hover action of a cascading menu: closes the level after the hovered one, then opens the
 * hovered item's submenu if it has one.
 */
public final class SubMenuHoverAction implements Runnable {
    private final Object owner;
    private final CascadingMenuInfo next;
    private final MenuItem item;
    private final MenuBuilder menu;

    public SubMenuHoverAction(Object owner, CascadingMenuInfo next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
