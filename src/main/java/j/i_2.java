package j;

import android.os.Handler;
import java.util.List;

/** A cascading menu popup: the handler of its hover actions (i) and its showing levels (k, of h_2). */
public final class i_2 {
    public final Handler i;
    public final List k;

    public i_2(Handler handler, List levels) {
        this.i = handler;
        this.k = levels;
    }
}
