package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** protobuf's Internal (package-private in the library) as TypedWrapper reads it: the UTF-8 charset. */
public final class d0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private d0_2() {
    }
}
