// Stand-in for the DataEye analytics SDK (cn.dataeye): events are logged, and flush only logs.
package cn.dataeye.android;

import android.util.Log;

public class DataEyeAnalyticsSDK {
    public void flush() {
        Log.d("DataEye", "flush");
    }
}
