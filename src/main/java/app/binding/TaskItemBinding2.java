/*
 * Binds a task row layout. bind looks up a right-hand AutofitTextView, a logo image, a bottom line
 * view, a name text and a WatchProgressView in that order. It throws a NullPointerException naming
 * the first one missing; otherwise it builds the binding around the root cast to ConstraintLayout.
 * The button, name and progress views are each exposed under two field names, and the a method
 * forwards to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;
import com.zenvovia.now.page.rewards.WatchProgressView;
import com.zenvovia.now.weight.autosize.AutofitTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutofitTextView btnRight;

  /**
   * Alias of btnRight; both fields hold one view.
   */
  public final AutofitTextView rightButton;

  @NonNull
  public final ImageView ivTaskLogo;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Alias of tvTaskName; both fields hold one view.
   */
  public final TextView taskName;

  @NonNull
  public final WatchProgressView viewWatchProgress;

  /**
   * Alias of viewWatchProgress; both fields hold one view.
   */
  public final WatchProgressView watchProgress;

  public TaskItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AutofitTextView btnRight, @NonNull ImageView ivTaskLogo, @NonNull View lineBottom,
      @NonNull TextView tvTaskName, @NonNull WatchProgressView viewWatchProgress) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.rightButton = btnRight;
    this.ivTaskLogo = ivTaskLogo;
    this.lineBottom = lineBottom;
    this.tvTaskName = tvTaskName;
    this.taskName = tvTaskName;
    this.viewWatchProgress = viewWatchProgress;
    this.watchProgress = viewWatchProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding2 a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static TaskItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRight;
      AutofitTextView btnRight = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The cast sits after the btnRight lookup. A missing btnRight is therefore reported before a
      // wrong root type, while every later missing child is reported only after the cast has
      // succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivTaskLogo;
      ImageView ivTaskLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskLogo == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.viewWatchProgress;
      // A view under this id that is not a WatchProgressView fails the cast with
      // ClassCastException rather than the missing-view exception.
      WatchProgressView viewWatchProgress =
          (WatchProgressView) ViewBindings.findChildViewById(rootView, id);
      if (viewWatchProgress == null) {
        break missingId;
      }

      return new TaskItemBinding2(rootLayout, btnRight, ivTaskLogo, lineBottom,
          tvTaskName, viewWatchProgress);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
