/*
 * Binds a coins item layout. bind finds three required TextViews by id under the root and throws a
 * NullPointerException naming the first missing one. Otherwise it builds the binding with the root
 * cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoinsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoins;

  /**
   * Same view as tvCoins, set from the same constructor argument.
   */
  public final TextView tvValue;

  @NonNull
  public final TextView tvName;

  /**
   * Same view as tvName, set from the same constructor argument.
   */
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  public CoinsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCoins,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoins = tvCoins;
    this.tvValue = tvCoins;
    this.tvName = tvName;
    this.tvDescription = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the failure message below names whichever of tvCoins,
    // tvName or tvTime was not found first.
    missingId: {
      id = R.id.tvCoins;
      TextView tvCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CoinsItemBinding((ConstraintLayout) rootView, tvCoins, tvName, tvTime);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
