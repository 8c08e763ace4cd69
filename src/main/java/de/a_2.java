package de;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** webkit's boundary-interface helper: e casts a WebView provider object to a support-library interface. */
public final class a_2 {
    private a_2() {
    }

    public static <T> T e(Class<T> type, Object handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, (InvocationHandler) handler);
    }
}
