/*
 * Holds the upload page's views so that one object carries the root LinearLayout and thirteen
 * buttons. The constructor stores each argument twice: once under its layout name and once under a
 * second field. So container is root, and the one-letter fields from c to p are btn1 through
 * btnJo3, in argument order. Both names of a pair refer to one view, so a listener set through
 * either acts on the same button. getRoot hands back root, as ViewBinding requires.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** activity_upload_data: the debug upload page; UploadDataActivity looks the buttons up itself. */
public final class UploadDataBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  /** The page root, under the name FeedListCacheListener posts to. */
  public final LinearLayout container;

  public final Button btn1;

  public final Button c;
  public final Button btn10;

  public final Button d;
  public final Button btn11;

  public final Button f;
  public final Button btn2;

  public final Button g;
  public final Button btn3;

  public final Button h;
  public final Button btn4;

  public final Button i;
  public final Button btn5;

  public final Button j;
  public final Button btn6;

  public final Button k;
  public final Button btn8;

  public final Button l;
  public final Button btn9;

  public final Button m;
  public final Button btnJo1;

  public final Button n;
  public final Button btnJo2;

  public final Button o;
  public final Button btnJo3;

  public final Button p;

  public UploadDataBinding(@NonNull final LinearLayout root,
      @NonNull final Button btn1,
      @NonNull final Button btn10,
      @NonNull final Button btn11,
      @NonNull final Button btn2,
      @NonNull final Button btn3,
      @NonNull final Button btn4,
      @NonNull final Button btn5,
      @NonNull final Button btn6,
      @NonNull final Button btn8,
      @NonNull final Button btn9,
      @NonNull final Button btnJo1,
      @NonNull final Button btnJo2,
      @NonNull final Button btnJo3) {
    // The pairing follows argument order, not digits: d is btn10 and f is btn11, while g is btn2.
    this.root = root;
    this.container = root;
    this.btn1 = btn1;
    this.c = btn1;
    this.btn10 = btn10;
    this.d = btn10;
    this.btn11 = btn11;
    this.f = btn11;
    this.btn2 = btn2;
    this.g = btn2;
    this.btn3 = btn3;
    this.h = btn3;
    this.btn4 = btn4;
    this.i = btn4;
    this.btn5 = btn5;
    this.j = btn5;
    this.btn6 = btn6;
    this.k = btn6;
    this.btn8 = btn8;
    this.l = btn8;
    this.btn9 = btn9;
    this.m = btn9;
    this.btnJo1 = btnJo1;
    this.n = btnJo1;
    this.btnJo2 = btnJo2;
    this.o = btnJo2;
    this.btnJo3 = btnJo3;
    this.p = btnJo3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns root itself, the same object that container holds.
    return root;
  }
}
