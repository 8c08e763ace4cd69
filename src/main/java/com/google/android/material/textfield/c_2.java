/*
 * Fetches a TextInputLayout's end icon delegate once, through its private endLayout field. It also
 * exposes the reflective helper call, which j_2 reuses. t(show) runs the delegate's private
 * animateIcon(boolean).
 */
package com.google.android.material.textfield;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The end icon delegate of a TextInputLayout in clear-text mode (Material's package-private
 * ClearTextEndIconDelegate), under the name app.player.DispatchRunnable branch 10 uses: t(show) runs its private
 * animateIcon.
 */
public final class c_2 {
    final EndIconDelegate delegate;

    public c_2(TextInputLayout layout) {
        try {
            Field field = TextInputLayout.class.getDeclaredField("endLayout");
            field.setAccessible(true);
            delegate = ((EndCompoundLayout) field.get(layout)).getEndIconDelegate();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With a null arg, reads the declared field named name. Otherwise, invokes a declared
     * boolean-parameter method of that name with arg. Only the target's own runtime class is
     * searched, so inherited members are not found. Failures become an IllegalStateException.
     */
    static Object call(Object target, String name, Object arg) {
        try {
            if (arg == null) {
                Field field = target.getClass().getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            }
            Method method = target.getClass().getDeclaredMethod(name, boolean.class);
            method.setAccessible(true);
            return method.invoke(target, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void t(boolean show) {
        call(delegate, "animateIcon", show);
    }
}
