package n4;

import androidx.appcompat.app.h0_2;

/** AppLog value checks: b whether a value is usable, h whether two are the same, o a template filled from a store. */
public interface ValueChecks {
    boolean b(Object value);

    boolean h(Object first, Object second);

    String o(Object template, Object input, h0_2 store);
}
