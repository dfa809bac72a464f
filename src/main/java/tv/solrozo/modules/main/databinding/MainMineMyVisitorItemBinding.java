/*
 * Binds one main_mine_my_visitor_item layout, whose root is a ConstraintButton, to fields for its
 * icon image view and two text views. inflate builds the tree and passes the root to bind. bind
 * looks up the three children in a fixed order and builds the binding only when all three exist;
 * otherwise it throws, naming the first missing id.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.main.R;

public final class MainMineMyVisitorItemBinding implements ViewBinding {
  /**
   * The root is a ConstraintButton from tv.solrozo.libraries.ui.view rather than a plain
   * ConstraintLayout; getRoot returns it with that type, so callers use its API without casting.
   */
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatTextView visitTimeTextView;

  /**
   * userNameTextView and visitTimeTextView share a type, so swapping their arguments here or in
   * bind compiles but binds the wrong text views.
   */
  private MainMineMyVisitorItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatImageView userIconImageView, @NonNull AppCompatTextView userNameTextView,
      @NonNull AppCompatTextView visitTimeTextView) {
    this.rootView = rootView;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
    this.visitTimeTextView = visitTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyVisitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyVisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_my_visitor_item, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyVisitorItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // If user_icon_image_view and visit_time_text_view were both missing, the error would name
      // user_icon_image_view, since it is checked first.
      id = R.id.user_icon_image_view;
      AppCompatImageView userIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.visit_time_text_view;
      AppCompatTextView visitTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitTimeTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintButton fails this cast with ClassCastException, and only
      // after all three lookups have succeeded.
      return new MainMineMyVisitorItemBinding((ConstraintButton) rootView, userIconImageView,
          userNameTextView, visitTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
