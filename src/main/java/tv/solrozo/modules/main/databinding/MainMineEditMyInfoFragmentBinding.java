/*
 * Gives typed access to the edit profile screen: a ScrollView root and thirteen children. These
 * are rows for user icon, background, name, id, sex and city, together with their text views.
 * inflate builds main_mine_edit_my_info_fragment and passes the root to bind. bind looks up all
 * thirteen children in alphabetical field order and passes them to the private constructor in that
 * same order. Callers reach each widget through its public final field.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.main.R;

public final class MainMineEditMyInfoFragmentBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView, so the layout root must be a plain ScrollView or a
   * subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each row button and the text view that shows its value are separate fields; the binding does
   * not link them, so callers must update the text and the click handling on each one.
   */
  @NonNull
  public final ConstraintButton cityButton;

  @NonNull
  public final AppCompatTextView cityTextView;

  /**
   * This is a Button, while userIconButton is an ImageButton; both come from the same ui.view
   * package and have separate ids.
   */
  @NonNull
  public final Button editUserIconButton;

  @NonNull
  public final ConstraintButton sexButton;

  @NonNull
  public final AppCompatTextView sexTextView;

  @NonNull
  public final ConstraintButton userBackgroundButton;

  @NonNull
  public final AppCompatTextView userBackgroundTagTextView;

  @NonNull
  public final ImageButton userIconButton;

  @NonNull
  public final ConstraintButton userIdButton;

  @NonNull
  public final AppCompatTextView userIdTextView;

  @NonNull
  public final ConstraintButton userNameButton;

  @NonNull
  public final AppCompatTextView userNameTagTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Many parameters share a type: six AppCompatTextView and five ConstraintButton. The call in
   * bind must pass arguments in exactly this order, because swapping two of the same type compiles
   * and silently binds fields to the wrong views.
   */
  private MainMineEditMyInfoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintButton cityButton, @NonNull AppCompatTextView cityTextView,
      @NonNull Button editUserIconButton, @NonNull ConstraintButton sexButton,
      @NonNull AppCompatTextView sexTextView, @NonNull ConstraintButton userBackgroundButton,
      @NonNull AppCompatTextView userBackgroundTagTextView, @NonNull ImageButton userIconButton,
      @NonNull ConstraintButton userIdButton, @NonNull AppCompatTextView userIdTextView,
      @NonNull ConstraintButton userNameButton, @NonNull AppCompatTextView userNameTagTextView,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.cityButton = cityButton;
    this.cityTextView = cityTextView;
    this.editUserIconButton = editUserIconButton;
    this.sexButton = sexButton;
    this.sexTextView = sexTextView;
    this.userBackgroundButton = userBackgroundButton;
    this.userBackgroundTagTextView = userBackgroundTagTextView;
    this.userIconButton = userIconButton;
    this.userIdButton = userIdButton;
    this.userIdTextView = userIdTextView;
    this.userNameButton = userNameButton;
    this.userNameTagTextView = userNameTagTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineEditMyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root ScrollView gets no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineEditMyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root while still returning the root itself; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.main_mine_edit_my_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineEditMyInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Thirteen lookups run in this order and stop at the first miss; for example, if sex_button
    // and user_id_text_view were both absent, the exception names sex_button, and the later
    // lookups never run.
    missingId: {
      id = R.id.city_button;
      ConstraintButton cityButton = (ConstraintButton) ViewBindings.findChildViewById(rootView, id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.city_text_view;
      AppCompatTextView cityTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.edit_user_icon_button;
      Button editUserIconButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editUserIconButton == null) {
        break missingId;
      }

      id = R.id.sex_button;
      ConstraintButton sexButton = (ConstraintButton) ViewBindings.findChildViewById(rootView, id);
      if (sexButton == null) {
        break missingId;
      }

      id = R.id.sex_text_view;
      AppCompatTextView sexTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sexTextView == null) {
        break missingId;
      }

      id = R.id.user_background_button;
      ConstraintButton userBackgroundButton = (ConstraintButton) ViewBindings.findChildViewById(rootView, id);
      if (userBackgroundButton == null) {
        break missingId;
      }

      id = R.id.user_background_tag_text_view;
      AppCompatTextView userBackgroundTagTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userBackgroundTagTextView == null) {
        break missingId;
      }

      id = R.id.user_icon_button;
      ImageButton userIconButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (userIconButton == null) {
        break missingId;
      }

      id = R.id.user_id_button;
      ConstraintButton userIdButton = (ConstraintButton) ViewBindings.findChildViewById(rootView, id);
      if (userIdButton == null) {
        break missingId;
      }

      id = R.id.user_id_text_view;
      AppCompatTextView userIdTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      id = R.id.user_name_button;
      ConstraintButton userNameButton = (ConstraintButton) ViewBindings.findChildViewById(rootView, id);
      if (userNameButton == null) {
        break missingId;
      }

      id = R.id.user_name_tag_text_view;
      AppCompatTextView userNameTagTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTagTextView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order, one entry per lookup above
      // plus the root cast.
      return new MainMineEditMyInfoFragmentBinding((ScrollView) rootView, cityButton, cityTextView,
          editUserIconButton, sexButton, sexTextView, userBackgroundButton,
          userBackgroundTagTextView, userIconButton, userIdButton, userIdTextView, userNameButton,
          userNameTagTextView, userNameTextView);
    }
    // id holds the last id tried, which failed the null check above, so the resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
