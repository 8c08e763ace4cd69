/*
 * Inflates activity_splash without a parent, requires three children, and exposes only the root
 * and its ProgressBar. If a required child is absent, inflate throws a NullPointerException naming
 * that id instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.now.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public final ProgressBar progress;

  public final ProgressBar progressBar;

  public final ProgressBar splashPb;

  public SplashBinding(@NonNull final ConstraintLayout root, @NonNull final ProgressBar progress) {
    this.root = root;
    this.progress = progress;
    // progress, progressBar and splashPb are three names for one ProgressBar, so updating any of
    // them updates the same widget.
    this.progressBar = progress;
    this.splashPb = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull final LayoutInflater inflater) {
    // Unlike the other inflate methods in this package, this one checks each child before it
    // builds the binding.
    final View rootView = inflater.inflate(R.layout.activity_splash, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // flLogo and tvAppName must be present for inflation to succeed, though neither reaches the
      // constructor.
      id = R.id.flLogo;
      final AppCompatImageView flLogo;
      flLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.splash_pb;
      final ProgressBar splashPb;
      splashPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (splashPb == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      final ImageView tvAppName;
      tvAppName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are confirmed.
      return new SplashBinding((ConstraintLayout) rootView, splashPb);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
