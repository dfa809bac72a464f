/*
 * Binds the base_screen_fragment_empty layout, exposing an icon view and a text view from its
 * ConstraintLayout root. bind looks up icon_empty_view before text_empty_view, so when both are
 * missing the exception names the icon's id.
 */
package tv.solrozo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.base.R;

public final class BaseScreenFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconEmptyView;

  @NonNull
  public final AppCompatTextView textEmptyView;

  /**
   * Private; bind is the only path here, and it passes views already checked for null.
   */
  private BaseScreenFragmentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconEmptyView, @NonNull AppCompatTextView textEmptyView) {
    this.rootView = rootView;
    this.iconEmptyView = iconEmptyView;
    this.textEmptyView = textEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseScreenFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseScreenFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView below attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_screen_fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseScreenFragmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_empty_view;
      AppCompatImageView iconEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iconEmptyView == null) {
        break missingId;
      }

      // Example: if the icon is found but the text view is missing, id is left as
      // R.id.text_empty_view, so the message names text_empty_view.
      id = R.id.text_empty_view;
      AppCompatTextView textEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BaseScreenFragmentEmptyBinding((ConstraintLayout) rootView, iconEmptyView,
          textEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
