/*
 * Binds a ConstraintLayout task row with an action AutofitTextView, two ImageViews, a line View
 * and two TextViews. bind checks six ids in order, keeps five of the views, and throws a
 * NullPointerException naming the first id it cannot find; a forwards to bind. Three of the views
 * are also exposed under a second field name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;
import com.zenvovia.now.weight.autosize.AutofitTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskItemBinding implements ViewBinding {

  public final AutofitTextView btnRight;

  public final AutofitTextView rightButton;

  public final TextView coins;

  public final View line;

  public final View lineBottom;

  public final ImageView logo;

  public final ImageView ivTaskLogo;

  @NonNull
  public final ConstraintLayout root;

  public final TextView taskName;

  public TaskItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final AutofitTextView btnRight, @NonNull final ImageView logo,
      @NonNull final View line, @NonNull final TextView coins, @NonNull final TextView taskName) {
    this.root = root;
    this.btnRight = btnRight;
    // rightButton and btnRight are the same AutofitTextView.
    this.rightButton = btnRight;
    this.logo = logo;
    // ivTaskLogo and logo hold one ImageView.
    this.ivTaskLogo = logo;
    this.line = line;
    // lineBottom and line hold one View.
    this.lineBottom = line;
    this.coins = coins;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TaskItemBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRight;
      final AutofitTextView btnRight;
      btnRight = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The root cast sits after the btnRight lookup, so a missing btnRight is reported first. A
      // root of the wrong type with btnRight present fails here with ClassCastException before
      // ivCoins is checked.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      // ivCoins must exist for bind to succeed, yet it is not passed to the constructor.
      id = R.id.ivCoins;
      final ImageView ivCoins;
      ivCoins = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.ivTaskLogo;
      final ImageView logo;
      logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      final View line;
      // The line is kept as a plain View, so no cast is applied.
      line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      final TextView coins;
      coins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      final TextView taskName;
      taskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      return new TaskItemBinding(root, btnRight, logo, line, coins, taskName);
    }
    // Example: if btnRight, ivCoins and ivTaskLogo are found but lineBottom is not, id is
    // R.id.lineBottom and the message names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
