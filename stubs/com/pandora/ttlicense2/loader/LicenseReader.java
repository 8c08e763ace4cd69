// Stand-in for the video SDK's licence loader (com.pandora.ttlicense2.loader.LicenseReader), called
// under its short member name by app/dispatch/DispatchRunnable. No licence is read here.
package com.pandora.ttlicense2.loader;

public class LicenseReader {
    public static void b(Callback callback, Request request) {
    }

    public interface Callback {
    }

    public interface Request {
    }
}
