/*
 * Inflates the web view screen layout and binds its back icon, title text and WebView. The
 * constructor also exposes icon and title under the names ivBack and tvTitle.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.zenvovia.now.R;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivBack = icon;
    this.title = title;
    this.tvTitle = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root comes back detached and the
    // caller must attach it, for example as an activity's content view.
    final View rootView = inflater.inflate(R.layout.activity_webview, null, false);
    // Arguments follow constructor order, so ivBack fills icon and tvTitle fills title. Each
    // lookup's type is inferred from the parameter it fills.
    return new WebViewBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.ivBack),
        ViewBindings.findChildViewById(rootView, R.id.tvTitle),
        ViewBindings.findChildViewById(rootView, R.id.webView));
  }
}
