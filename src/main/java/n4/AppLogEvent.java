package n4;

import org.json.JSONObject;

/** An AppLog event: its time (c sets it) and its params (q). */
public abstract class AppLogEvent {
    public long b;
    public JSONObject q;

    public void c(long time) {
        this.b = time;
    }
}
