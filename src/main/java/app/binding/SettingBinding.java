/*
 * Holds the root and five views of activity_setting, each view under two field names; there is no
 * bind method, so whoever builds it must find the views and pass them in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** activity_setting: the settings screen; SettingActivity looks the views up itself. */
public final class SettingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public final RelativeLayout btnPrivacyPolicy;

  /**
   * Holds the same view as btnPrivacyPolicy; d, f, g and h likewise repeat the named field just
   * above each.
   */
  public final RelativeLayout c;
  public final RelativeLayout btnTermsOfService;

  public final RelativeLayout d;
  public final ImageView ivAuto;

  public final ImageView f;
  public final ImageView ivBack;

  public final ImageView g;
  public final TextView tvVersion;

  public final TextView h;

  /**
   * Six arguments fill eleven fields, since each named view is stored twice.
   */
  public SettingBinding(@NonNull final ConstraintLayout root,
      @NonNull final RelativeLayout btnPrivacyPolicy,
      @NonNull final RelativeLayout btnTermsOfService,
      @NonNull final ImageView ivAuto,
      @NonNull final ImageView ivBack,
      @NonNull final TextView tvVersion) {
    this.root = root;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.c = btnPrivacyPolicy;
    this.btnTermsOfService = btnTermsOfService;
    this.d = btnTermsOfService;
    this.ivAuto = ivAuto;
    this.f = ivAuto;
    this.ivBack = ivBack;
    this.g = ivBack;
    this.tvVersion = tvVersion;
    this.h = tvVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
