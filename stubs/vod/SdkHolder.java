// Stand-in for the video SDK's initialisation holder (vod.SdkHolder), read by the SDK copy
// PlayerUtils. The video SDK is never initialised here, so there is no instance.
package vod;

public final class SdkHolder {
    public static Object get() {
        return null;
    }
}
