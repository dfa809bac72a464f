/*
 * Binds the sign-in item layout. Inside its ConstraintLayout root are a day label, a description,
 * a divider, two icon images, a done container and a nested sign-in container. inflate builds the
 * tree and hands it to bind, which resolves the seven children in a fixed order. bind returns the
 * binding only if every child is found. The first missing child ends the lookups and is named in
 * the thrown exception.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.extension.BoldTextView;
import tv.solrozo.modules.main.R;

public final class MainSignInItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The day label is the UI library's BoldTextView, so the layout must use that class for
   * day_text_view.
   */
  @NonNull
  public final BoldTextView dayTextView;

  @NonNull
  public final AppCompatTextView descTextView;

  /**
   * Typed as plain View, so any widget class under divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout doneContainer;

  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * A separate view with its own id, icon_image_view1, which is looked up independently of
   * iconImageView.
   */
  @NonNull
  public final AppCompatImageView iconImageView1;

  /**
   * A ConstraintLayout nested inside the root and distinct from it. It is found by
   * sign_in_container, while the root comes from the inflated tree itself.
   */
  @NonNull
  public final ConstraintLayout signInContainer;

  private MainSignInItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView dayTextView, @NonNull AppCompatTextView descTextView,
      @NonNull View dividerView, @NonNull LinearLayout doneContainer,
      @NonNull AppCompatImageView iconImageView, @NonNull AppCompatImageView iconImageView1,
      @NonNull ConstraintLayout signInContainer) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.descTextView = descTextView;
    this.dividerView = dividerView;
    this.doneContainer = doneContainer;
    this.iconImageView = iconImageView;
    this.iconImageView1 = iconImageView1;
    this.signInContainer = signInContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSignInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSignInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this item's root. The parent, when given, supplies
    // layout params and gets the view only if attachToParent is true.
    View root = inflater.inflate(R.layout.main_sign_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSignInItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from day label to sign-in container. For example, if done_container is missing,
    // the day, description and divider lookups succeed, id becomes done_container, and the break
    // skips the three lookups after it. The exception then names done_container.
    missingId: {
      id = R.id.day_text_view;
      BoldTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.done_container;
      LinearLayout doneContainer = ViewBindings.findChildViewById(rootView, id);
      if (doneContainer == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.icon_image_view1;
      AppCompatImageView iconImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView1 == null) {
        break missingId;
      }

      id = R.id.sign_in_container;
      ConstraintLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      // All seven children were found. The root must still be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new MainSignInItemBinding((ConstraintLayout) rootView, dayTextView, descTextView,
          dividerView, doneContainer, iconImageView, iconImageView1, signInContainer);
    }
    // Reached only through a break, so id names exactly one missing view, converted to its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
