package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** protobuf's Schema (package-private in the library) as TypedWrapper calls it: b writes a message's fields to a writer. */
public interface g1_2 {
    void b(MessageLite message, Object writer) throws IOException;
}
