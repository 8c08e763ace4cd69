package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;
import java.lang.reflect.Field;

/**
 * The end icon delegate of a TextInputLayout in dropdown-menu mode (Material's package-private
 * DropdownMenuEndIconDelegate), under the name app.player.DispatchRunnable branch 11 uses: h its drop-down field,
 * t(checked) its private setEndIconChecked, m its private dropdownPopupDirty flag.
 */
public final class j_2 {
    private final EndIconDelegate delegate;

    public j_2(TextInputLayout layout) {
        delegate = new c_2(layout).delegate;
    }

    public AutoCompleteTextView getH() {
        return (AutoCompleteTextView) c_2.call(delegate, "autoCompleteTextView", null);
    }

    public void t(boolean checked) {
        c_2.call(delegate, "setEndIconChecked", checked);
    }

    public boolean getM() {
        return (Boolean) c_2.call(delegate, "dropdownPopupDirty", null);
    }

    public void setM(boolean dirty) {
        try {
            Field field = DropdownMenuEndIconDelegate.class.getDeclaredField("dropdownPopupDirty");
            field.setAccessible(true);
            field.setBoolean(delegate, dirty);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
