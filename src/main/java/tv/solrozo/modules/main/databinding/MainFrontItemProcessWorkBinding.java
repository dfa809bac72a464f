/*
 * Binds the main_front_item_process_work layout: bind finds five required children under a
 * ConstraintLayout root and passes them to a private constructor. Both inflate overloads inflate
 * the layout and then call bind. Any missing id stops the lookup and raises a NullPointerException
 * naming that id.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.modules.main.R;

public final class MainFrontItemProcessWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final AppCompatImageView imageTag;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after all five lookups have succeeded, so no field is null.
   */
  private MainFrontItemProcessWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageCover, @NonNull AppCompatImageView imageTag,
      @NonNull TextView tvDate, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.imageTag = imageTag;
    this.tvDate = tvDate;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFrontItemProcessWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached, with no parent to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFrontItemProcessWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_front_item_process_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFrontItemProcessWorkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if tv_state is missing, id is R.id.tv_state at the break and the
    // imageCover, imageTag and tvDate already found are dropped.
    missingId: {
      id = R.id.image_cover;
      // findChildViewById searches only the children of rootView, and a view of the wrong class
      // throws ClassCastException at this assignment.
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_tag;
      AppCompatImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MainFrontItemProcessWorkBinding((ConstraintLayout) rootView, imageCover, imageTag,
          tvDate, tvState, tvTitle);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
