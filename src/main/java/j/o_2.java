package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** appcompat's MenuBuilder under the minified name the menu code uses. */
public class o_2 extends MenuBuilder {
    public o_2(Context context) {
        super(context);
    }
}
