/*
 * Holds typed handles to six required children of the edit-my-info layout plus its
 * ConstraintLayout root. inflate turns the layout into a view tree and passes its root to bind,
 * which checks each id in field order and either builds the holder or throws on the first absent
 * one. Instances are made only through bind, and each handle refers to a view in the one tree bind
 * was given.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.Button;
import tv.solrozo.library.ui.ConstraintButton;
import tv.solrozo.library.ui.ImageButton;
import tv.solrozo.main.main.R;

/**
 * Handles for main_mine_edit_my_info_fragment. Button, ConstraintButton and ImageButton come from
 * tv.solrozo.library.ui, not android.widget. The layout must use those same classes for these ids.
 */
public final class MainMineEditMyInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editUserIconButton;

  @NonNull
  public final ConstraintButton sexButton;

  @NonNull
  public final AppCompatTextView sexTextView;

  @NonNull
  public final ImageButton userIconButton;

  @NonNull
  public final ConstraintButton userNameButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private MainMineEditMyInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editUserIconButton, @NonNull ConstraintButton sexButton,
      @NonNull AppCompatTextView sexTextView, @NonNull ImageButton userIconButton,
      @NonNull ConstraintButton userNameButton, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.editUserIconButton = editUserIconButton;
    this.sexButton = sexButton;
    this.sexTextView = sexTextView;
    this.userIconButton = userIconButton;
    this.userNameButton = userNameButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent and stays detached.
   */
  @NonNull
  public static MainMineEditMyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineEditMyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params; the addView below decides
    // attachment, so a true flag adds the root exactly once.
    View root = inflater.inflate(R.layout.main_mine_edit_my_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineEditMyInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If user_icon_button is missing, the three earlier views have already been found, but the
    // checks stop there and the message names user_icon_button.
    missingId: {
      id = R.id.edit_user_icon_button;
      // The found view is assigned to Button with no type check, so a view of another class under
      // this id fails at this assignment with a ClassCastException instead of the missing-view
      // message.
      Button editUserIconButton = ViewBindings.findChildViewById(rootView, id);
      if (editUserIconButton == null) {
        break missingId;
      }

      id = R.id.sex_button;
      ConstraintButton sexButton = ViewBindings.findChildViewById(rootView, id);
      if (sexButton == null) {
        break missingId;
      }

      id = R.id.sex_text_view;
      AppCompatTextView sexTextView = ViewBindings.findChildViewById(rootView, id);
      if (sexTextView == null) {
        break missingId;
      }

      id = R.id.user_icon_button;
      ImageButton userIconButton = ViewBindings.findChildViewById(rootView, id);
      if (userIconButton == null) {
        break missingId;
      }

      id = R.id.user_name_button;
      ConstraintButton userNameButton = ViewBindings.findChildViewById(rootView, id);
      if (userNameButton == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new MainMineEditMyInfoFragmentBinding((ConstraintLayout) rootView, editUserIconButton,
          sexButton, sexTextView, userIconButton, userNameButton, userNameTextView);
    }
    // id still holds the value set just before the failed lookup, which is why every step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
