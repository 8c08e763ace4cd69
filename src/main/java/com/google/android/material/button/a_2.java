package com.google.android.material.button;

/** Makes the value its implementer was built for (c). */
public interface a_2 {
    Object c();
}
