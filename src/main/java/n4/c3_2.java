package n4;

import org.json.JSONObject;

/** An AppLog event: its time (c sets it) and its params (q). */
public abstract class c3_2 {
    public long b;
    public JSONObject q;

    public void c(long time) {
        this.b = time;
    }
}
