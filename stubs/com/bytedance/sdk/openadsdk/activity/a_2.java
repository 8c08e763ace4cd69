// Stand-in for a Pangle ad SDK helper (com.bytedance.sdk.openadsdk; not served):
// u copies a display-cutout mode onto window layout params, as the popup window code calls it.
package com.bytedance.sdk.openadsdk.activity;

import android.view.WindowManager;

public final class a_2 {
    public static void u(WindowManager.LayoutParams params, int cutoutMode) {
        params.layoutInDisplayCutoutMode = cutoutMode;
    }
}
