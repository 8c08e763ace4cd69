/*
 * Gives RewardsFragment typed access to the views of fragment_rewards: bind casts the root and
 * finds nine children by id, then hands them to the constructor in order, and the constructor
 * stores tvSignedDays a second time as label.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvovia.now.R;

/** fragment_rewards: coins, the check-in strip and the task list (RewardsFragment). */
public final class RewardsBinding implements ViewBinding {

  /**
   * Cast from the view given to bind, which must therefore be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView tvCoins;
  public final TextView tvSignedDays;
  /** tvSignedDays under the name the check-in helpers read. */
  public final TextView label;
  public final RecyclerView recyclerSign;
  public final FrameLayout flCheckIn;
  public final LinearLayout btnCheckIn;
  public final TextView tvCheckIn;
  /**
   * AlreadyCheckIn keeps the capitalised name of its view id, which bind looks up as
   * R.id.AlreadyCheckIn.
   */
  public final TextView AlreadyCheckIn;
  public final RecyclerView recycler;

  /**
   * Ten views come in; label is not a parameter, only a second copy of the tvSignedDays reference.
   */
  public RewardsBinding(@NonNull final ConstraintLayout root,
      @NonNull final SwipeRefreshLayout swipeRefreshLayout,
      @NonNull final TextView tvCoins,
      @NonNull final TextView tvSignedDays,
      @NonNull final RecyclerView recyclerSign,
      @NonNull final FrameLayout flCheckIn,
      @NonNull final LinearLayout btnCheckIn,
      @NonNull final TextView tvCheckIn,
      @NonNull final TextView AlreadyCheckIn,
      @NonNull final RecyclerView recycler) {
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCoins = tvCoins;
    this.tvSignedDays = tvSignedDays;
    // label and tvSignedDays are one object: text set through either field shows in the same view.
    this.label = tvSignedDays;
    this.recyclerSign = recyclerSign;
    this.flCheckIn = flCheckIn;
    this.btnCheckIn = btnCheckIn;
    this.tvCheckIn = tvCheckIn;
    this.AlreadyCheckIn = AlreadyCheckIn;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RewardsBinding bind(@NonNull final View rootView) {
    // The lookups follow the constructor's parameter order; recyclerSign and recycler are two
    // separate lists found under different ids.
    return new RewardsBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout),
        ViewBindings.findChildViewById(rootView, R.id.tvCoins),
        ViewBindings.findChildViewById(rootView, R.id.tvSignedDays),
        ViewBindings.findChildViewById(rootView, R.id.recyclerSign),
        ViewBindings.findChildViewById(rootView, R.id.flCheckIn),
        ViewBindings.findChildViewById(rootView, R.id.btnCheckIn),
        ViewBindings.findChildViewById(rootView, R.id.tvCheckIn),
        ViewBindings.findChildViewById(rootView, R.id.AlreadyCheckIn),
        ViewBindings.findChildViewById(rootView, R.id.recycler));
  }
}
