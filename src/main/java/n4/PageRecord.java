package n4;

import org.json.JSONObject;

/** An AppLog page record: its properties (o()) and how long the page was shown (u, ms); clone copies it. */
public class PageRecord implements Cloneable {
    public long u;
    private JSONObject props = new JSONObject();

    public JSONObject o() {
        return props;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
