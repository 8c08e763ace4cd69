package androidx.datastore.preferences.protobuf;

/** A protobuf message (MessageLite) under the minified name TypedWrapper casts to. */
public interface u0_2 extends MessageLite {
}
