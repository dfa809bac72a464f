/*
 * Binds one main_mine_chorus_message_item row layout to seven typed view fields. inflate builds
 * the row and calls bind, which looks up each id in order. It creates the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first absent id. The fields are
 * final, so each inflated row needs its own binding.
 */
package tv.solrozo.modules.main.databinding;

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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.main.R;

public final class MainMineChorusMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chorusMessageTextView;

  /**
   * A ConstraintButton found by the id container inside the root; it is a separate view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintButton container;

  @NonNull
  public final AppCompatImageView coverImageView;

  /**
   * Uses the project's Button class, while the user icon uses its ImageButton; bind requires those
   * exact classes at these ids.
   */
  @NonNull
  public final Button sendFlowerButton;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final ImageButton userIconImageButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Called only from bind with all seven views non-null.
   */
  private MainMineChorusMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chorusMessageTextView, @NonNull ConstraintButton container,
      @NonNull AppCompatImageView coverImageView, @NonNull Button sendFlowerButton,
      @NonNull AppCompatTextView timeTextView, @NonNull ImageButton userIconImageButton,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.chorusMessageTextView = chorusMessageTextView;
    this.container = container;
    this.coverImageView = coverImageView;
    this.sendFlowerButton = sendFlowerButton;
    this.timeTextView = timeTextView;
    this.userIconImageButton = userIconImageButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineChorusMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. For rows created inside a list, pass the
   * list as parent with false, so layout parameters are set and attaching is left to the list.
   */
  @NonNull
  public static MainMineChorusMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the row's root rather than parent.
    View root = inflater.inflate(R.layout.main_mine_chorus_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineChorusMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chorus_message_text_view;
      AppCompatTextView chorusMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (chorusMessageTextView == null) {
        break missingId;
      }

      // A missing container is reported only if chorus_message_text_view was found first, since
      // lookups stop at the first null.
      id = R.id.container;
      ConstraintButton container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.send_flower_button;
      Button sendFlowerButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFlowerButton == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_icon_image_button;
      ImageButton userIconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageButton == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached once all seven views are found. The cast requires the row root to be a
      // ConstraintLayout.
      return new MainMineChorusMessageItemBinding((ConstraintLayout) rootView, chorusMessageTextView,
          container, coverImageView, sendFlowerButton, timeTextView, userIconImageButton,
          userNameTextView);
    }
    // The message uses the full resource name of the id that broke out of the block, for example
    // one ending in id/time_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
