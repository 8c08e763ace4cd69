// Stand-in for the permission library's result callback (XXPermissions-like OnPermissionCallback, not
// served by the registry): the granted permissions (and whether all were), then the denied ones.
package permission;

import java.util.ArrayList;

public interface PermissionCallback {
    void onPermissionResult(ArrayList<String> granted, boolean allGranted);

    void onPermissionDenied(ArrayList<String> denied);
}
