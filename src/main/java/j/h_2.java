package j;

/** One level of a cascading menu: its menu (b). */
public final class h_2 {
    public final o_2 b;

    public h_2(o_2 menu) {
        this.b = menu;
    }
}
