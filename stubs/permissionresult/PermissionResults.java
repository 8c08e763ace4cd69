// Stand-in for the permission library's result dispatch (XXPermissions-like, not served): the granted
// list and whether all were granted go to the callback; nothing happens without one.
package permissionresult;

import java.util.ArrayList;
import permissions.PermissionCallback;

public final class PermissionResults {
    public static void dispatch(ArrayList<?> granted, boolean all, PermissionCallback callback) {
        if (callback != null) callback.onGranted(granted, all);
    }
}
