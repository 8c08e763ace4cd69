// Stand-in for the permission library's list helpers (XXPermissions-like, not served by the registry;
// the app names them permission.PermissionArrays).
package permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionArrays {
    public static List<String> of(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static List<String> asList(String... permissions) {
        return of(permissions);
    }
}
