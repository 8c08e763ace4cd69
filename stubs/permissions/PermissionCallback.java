// Stand-in for the permission library's result callback as the interceptor names it (XXPermissions-like,
// not served; the copy calls it permissions.PermissionCallback): granted (and whether all were), denied.
package permissions;

import java.util.ArrayList;

public interface PermissionCallback {
    void onGranted(ArrayList<?> granted, boolean all);

    void onDenied(ArrayList<?> denied);
}
