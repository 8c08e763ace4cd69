/*
 * Binds a LinearLayout row with a preview ImageView and a description TextView. bind casts the
 * root, looks up ivPreview and then tvDes, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvovia.now.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviewItemBinding implements ViewBinding {

  public final TextView description;

  public final ImageView preview;

  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout root;

  public PreviewItemBinding(@NonNull final LinearLayout root, @NonNull final ImageView preview,
      @NonNull final TextView description) {
    this.root = root;
    this.preview = preview;
    // ivPreview is preview under a second name; both hold the same ImageView.
    this.ivPreview = preview;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull final View rootView) {
    // Casting first means a root that is not a LinearLayout throws ClassCastException before
    // either child is checked.
    final LinearLayout root = (LinearLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPreview;
      final ImageView preview;
      preview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tvDes;
      final TextView description;
      description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new PreviewItemBinding(root, preview, description);
    }
    // With ivPreview present and tvDes absent, id is R.id.tvDes at the break, so the message names
    // tvDes.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
