// Stand-in for the permission library's interceptor (XXPermissions-like IPermissionInterceptor, not served):
// it starts a request and handles the granted and denied results, as the app's AppHelpers implements it.
package permissions;

import android.app.Activity;
import java.util.ArrayList;
import permissionrequest.RequestListener;

public interface PermissionInterceptor {
    void requestPermissions(Activity activity, ArrayList<?> permissions, RequestListener listener);

    void handlePermissionResult(Activity activity, ArrayList<?> managers, ArrayList<?> resultList, boolean resultFlag, PermissionCallback callback);

    void onPermissionDenied(Activity activity, ArrayList<?> managers, ArrayList<?> resultList, boolean resultFlag, PermissionCallback callback);
}
