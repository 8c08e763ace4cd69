// Stand-in for the permission library's request start as the interceptor calls it (XXPermissions-like,
// not served): asks through the permission stand-in (request.PermissionRequester) and hands the granted
// and denied lists to the interceptor with the listener as callback.
package permissions;

import android.app.Activity;
import java.util.ArrayList;
import permission.PermissionCallback;
import permissionrequest.RequestListener;

public final class PermissionRequester {
    public static void request(Activity activity, ArrayList<?> permissions, PermissionInterceptor interceptor, RequestListener listener) {
        request.PermissionRequester requester = new request.PermissionRequester(activity);
        for (Object p : permissions) requester.addPermission(String.valueOf(p));
        requester.request(new PermissionCallback() {
            @Override
            public void onPermissionResult(ArrayList<String> granted, boolean allGranted) {
                interceptor.handlePermissionResult(activity, permissions, granted, allGranted, listener);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> denied) {
                interceptor.onPermissionDenied(activity, permissions, denied, false, listener);
            }
        });
    }
}
