/*
 * Logs the outcome of a permission request to analytics, with kind choosing the event:
 * notification results are logged as "open" or "close", overlay results as a Boolean.
 */
package app.main;

import app.firebase.Analytics;

import java.util.ArrayList;

import kotlin.Pair;

import analytics.EventName;
import analytics.EventParam;

import permission.PermissionCallback;

public final class PermissionResultHandler implements PermissionCallback {
    // 0: notification permission, otherwise: overlay permission
    public final int kind;

    public PermissionResultHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onPermissionResult(ArrayList arrayList, boolean granted) {
        // The list of permissions is unused; only the granted flag shapes the logged value, e.g.
        // true logs "open" for kind 0 and true for any other kind.
        switch (this.kind) {
            case 0:
                Analytics.logEvent(EventName.NOTIFICATION_PERMISSIONS, new Pair(EventParam.RESULT, granted ? "open" : "close"));
                return;
            default:
                Analytics.logEvent(EventName.DIALOG_OUT_PERMISSIONS, new Pair(EventParam.RESULT, Boolean.valueOf(granted)));
                return;
        }
    }

    @Override
    public final void onPermissionDenied(ArrayList arrayList) {
        // A denial always logs the negative value, "close" or false, matching an ungranted result.
        switch (this.kind) {
            case 0:
                Analytics.logEvent(EventName.NOTIFICATION_PERMISSIONS, new Pair(EventParam.RESULT, "close"));
                return;
            default:
                Analytics.logEvent(EventName.DIALOG_OUT_PERMISSIONS, new Pair(EventParam.RESULT, Boolean.FALSE));
                return;
        }
    }
}
