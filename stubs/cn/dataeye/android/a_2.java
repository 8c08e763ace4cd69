// Stand-in for a DataEye analytics SDK internal: an action run on an SDK instance.
package cn.dataeye.android;

public interface a_2 {
    void e(DataEyeAnalyticsSDK sdk);
}
