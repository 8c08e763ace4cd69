// Stand-in for the permission library's request (XXPermissions-like with().permission().request(), not
// served by the registry): a headless fragment asks for the overlay setting and then the runtime
// permissions through the Android APIs, and reports what was granted and denied.
package request;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import permission.PermissionCallback;
import permission.PermissionChecker;

public final class PermissionRequester {
    private final Context context;
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public PermissionRequester addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionCallback callback) {
        Context c = context;
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof FragmentActivity)) throw new IllegalArgumentException("permissions are requested from a FragmentActivity");
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) c).getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    public static final class RequestFragment extends Fragment {
        ArrayList<String> permissions;
        PermissionCallback callback;
        private ActivityResultLauncher<Intent> overlay;
        private ActivityResultLauncher<String[]> runtime;
        private boolean overlayAsked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            overlay = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> next());
            runtime = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), r -> finish());
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            next();
        }

        private void next() {
            Context context = requireContext();
            if (!overlayAsked && permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    && !PermissionChecker.isGranted(context, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                overlayAsked = true;
                overlay.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
                return;
            }
            ArrayList<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(p) && !PermissionChecker.isGranted(context, p)) ask.add(p);
            }
            if (ask.isEmpty()) finish();
            else runtime.launch(ask.toArray(new String[0]));
        }

        private void finish() {
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            for (String p : permissions) (PermissionChecker.isGranted(requireContext(), p) ? granted : denied).add(p);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) callback.onPermissionResult(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onPermissionDenied(denied);
        }
    }
}
