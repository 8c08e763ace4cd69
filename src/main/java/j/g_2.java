package j;

/**
 * The delayed hover action of a cascading menu: closes the level after the hovered one, then opens the
 * hovered item's submenu if it has one.
 */
public final class g_2 implements Runnable {
    private final Object owner;
    private final h_2 next;
    private final r_2 item;
    private final o_2 menu;

    public g_2(Object owner, h_2 next, r_2 item, o_2 menu, int kind) {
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
