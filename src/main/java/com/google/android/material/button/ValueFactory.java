package com.google.android.material.button;

/** Makes the value its implementer was built for (c). */
public interface ValueFactory {
    Object c();
}
