/*
 * Adapts the library's CodedOutputStream to the short member names its callers use: each method
 * passes its arguments unchanged to one stream call, so bytes are written in exactly the order the
 * methods are called.
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * protobuf's CodedOutputStream with the member names TypedWrapper calls, over the library's stream;
 * c is the writer that nested messages are written through.
 */
public final class n_2 {
    public final CodedOutputStream out;
    public Object c;

    public n_2(CodedOutputStream out) {
        this.out = out;
    }

    /**
     * Writes a bare tag with no value; the caller must follow it with a value encoded as the wire
     * type says.
     */
    public void Z(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void T(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void c0(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }

    /**
     * The schema argument is not used; the stream encodes the message itself, length prefix
     * included.
     */
    public void V(int field, MessageLite message, g1_2 schema) throws IOException {
        out.writeMessage(field, message);
    }

    public void P(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void R(int field, long value) throws IOException {
        out.writeFixed64(field, value);
    }

    public void a0(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void L(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void N(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }
}
