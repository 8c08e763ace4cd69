/*
 * Binds a LinearLayout item with a status icon, two AutofitTextViews and a divider. bind checks
 * five ids in order, keeps four of the views, and throws a NullPointerException naming the first
 * id it cannot find; a forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenvovia.now.R;
import com.zenvovia.now.weight.autosize.AutofitTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignItemBinding implements ViewBinding {

  public final AutofitTextView coins;

  public final AutofitTextView days;

  /**
   * divider holds the view found under viewDivider, typed only as View.
   */
  public final View divider;

  public final AppCompatImageView status;

  @NonNull
  public final LinearLayout root;

  public SignItemBinding(@NonNull final LinearLayout root,
      @NonNull final AppCompatImageView status, @NonNull final AutofitTextView coins,
      @NonNull final AutofitTextView days, @NonNull final View viewDivider) {
    this.root = root;
    this.status = status;
    this.coins = coins;
    this.days = days;
    this.divider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SignItemBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static SignItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // bind fails if itemSign is absent, although that view is not passed on.
      id = R.id.itemSign;
      final LinearLayout itemSign;
      itemSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      final AppCompatImageView status;
      status = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      final AutofitTextView coins;
      coins = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      // The id is tv_days with an underscore, unlike the camel-case ids around it; the view it
      // finds fills the days field.
      id = R.id.tv_days;
      final AutofitTextView tvDays;
      tvDays = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      final View viewDivider;
      // No cast is needed here because the divider is kept as a plain View.
      viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new SignItemBinding((LinearLayout) rootView, status, coins, tvDays, viewDivider);
    }
    // For example, with itemSign, ivStatus and tvCoins found but tv_days absent, id is
    // R.id.tv_days and the message names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
