/*
 * Gives typed access to an official-message row: its time text, content text and image. inflate
 * loads the row layout and delegates to bind, which resolves the three views by id under the root
 * in a fixed order and builds the holder only when all are found.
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

import tv.solrozo.modules.main.R;

public final class MainMineOfficialMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatImageView messageImageView;

  private MainMineOfficialMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView timeTextView, @NonNull AppCompatTextView contentTextView, @NonNull AppCompatImageView messageImageView) {
    this.rootView = rootView;
    this.timeTextView = timeTextView;
    this.contentTextView = contentTextView;
    this.messageImageView = messageImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineOfficialMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineOfficialMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_official_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineOfficialMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and id is reassigned before each, so a failure reports the first
    // missing view. If time_text_view exists but content_text_view does not, the exception names
    // content_text_view.
    missingId: {
      id = R.id.time_text_view;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.message_image_view;
      AppCompatImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      return new MainMineOfficialMessageItemBinding((ConstraintLayout) rootView, timeTextView, contentTextView, messageImageView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so a layout
    // that lacks a view fails here at bind time with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
