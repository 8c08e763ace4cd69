/*
 * Wraps one SideSheetBehavior and reaches its settling tracker through reflection, so other code
 * can read or set whether a continue-settling step is posted, read the target state, and drive
 * settling or the sheet state directly. The tracker is looked up once, in the constructor. Each
 * getter and setter then looks up the field by name on the tracker's runtime class on every call.
 */
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;
import java.lang.reflect.Field;

/**
 * SideSheetBehavior's package-private settling tracker (StateSettlingTracker, private fields), for
 * app.player.DispatchRunnable branch 9, which runs the tracker's continue-settling step on sheet.
 */
public final class SideSheetTask {
    public final SideSheetBehavior<?> sheet;
    private final SideSheetBehavior.StateSettlingTracker tracker;

    public SideSheetTask(SideSheetBehavior<?> sheet) {
        this.sheet = sheet;
        tracker = (SideSheetBehavior.StateSettlingTracker) field(SideSheetBehavior.class, "stateSettlingTracker", sheet, null);
    }

    /**
     * Reads a declared field of owner on target, first writing value when it is non-null, so a
     * null value means read only. Any lookup or access failure is rethrown as an
     * IllegalStateException.
     */
    private static Object field(Class<?> owner, String name, Object target, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            if (value != null) field.set(target, value);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the tracker's continue-settling step is posted. */
    public boolean getPending() {
        return (Boolean) field(tracker.getClass(), "isContinueSettlingRunnablePosted", tracker, null);
    }

    public void setPending(boolean pending) {
        field(tracker.getClass(), "isContinueSettlingRunnablePosted", tracker, pending);
    }

    /** The state the sheet settles to. */
    public int getState() {
        return (Integer) field(tracker.getClass(), "targetState", tracker, null);
    }

    public ViewDragHelper getDrag() {
        return sheet.getViewDragHelper();
    }

    public void settle(int state) {
        tracker.continueSettlingToState(state);
    }

    public void setSheetState(int state) {
        sheet.setStateInternal(state);
    }
}
