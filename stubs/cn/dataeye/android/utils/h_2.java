// Stand-in for a DataEye analytics SDK utility: the debug-log flag and a file under
// the application's files folder.
package cn.dataeye.android.utils;

import android.content.Context;
import java.io.File;

public final class h_2 {
    public static boolean c;

    public static File x(Context context, String name) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + name);
    }
}
