/*
 * Holds one shared callback that writes profile installer diagnostics and result codes to the
 * debug log under one tag.
 */
package j5;

import android.util.Log;

/** The default profile-installer diagnostics (b): results go to the log. */
public final class ProfileInstallerDiagnostics {
    public static final k4.DiagnosticsCallback b = new k4.DiagnosticsCallback() {
        @Override
        public void i() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }

        @Override
        public void j(int code, Object data) {
            // When data is null only the code is logged, so code 3 with null data logs "result 3".
            Log.d("ProfileInstaller", "result " + code + (data == null ? "" : ": " + data));
        }
    };

    private ProfileInstallerDiagnostics() {
    }
}
