/*
 * Binds one row inflated from main_mine_user_message_own_item to typed fields. The view ids and
 * field types are the same as in MainMineUserMessageItemBinding, but the lookups run against this
 * layout's tree. inflate creates the row and calls bind. bind fills all four fields or throws
 * naming the first id it could not find.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainMineUserMessageOwnItemBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatImageView userIconImageButton;

  /**
   * Only bind calls this, and only after every child was found, so each field is set exactly once
   * and never null.
   */
  private MainMineUserMessageOwnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView contentTextView,
      @NonNull TextView tvTime, @NonNull AppCompatImageView userIconImageButton) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentTextView = contentTextView;
    this.tvTime = tvTime;
    this.userIconImageButton = userIconImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineUserMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineUserMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row root, not parent, is returned. Attaching happens next, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_user_message_own_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineUserMessageOwnItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed lookup breaks out with id still set to that lookup. With content_container and
    // content_text_view present but tvTime absent, id is R.id.tvTime when the block ends, and
    // user_icon_image_button is never searched.
    missingId: {
      id = R.id.content_container;
      // The search covers only the views below rootView. A root that is not a ViewGroup yields
      // null here.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_icon_image_button;
      AppCompatImageView userIconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageButton == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MainMineUserMessageOwnItemBinding((ConstraintLayout) rootView, contentContainer,
          contentTextView, tvTime, userIconImageButton);
    }
    // Resolves the last id tried to its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
