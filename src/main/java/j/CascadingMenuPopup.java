package j;

import android.os.Handler;
import java.util.List;

/** A cascading menu popup: the handler of its hover actions (i) and its showing levels (k, of CascadingMenuInfo). */
public final class CascadingMenuPopup {
    public final Handler i;
    public final List k;

    public CascadingMenuPopup(Handler handler, List levels) {
        this.i = handler;
        this.k = levels;
    }
}
