// Stand-in for the permission library's request listener (XXPermissions-like OnPermissionCallback, not
// served): what a request reports to; the interceptor passes it on as the result callback.
package permissionrequest;

public interface RequestListener extends permissions.PermissionCallback {
}
