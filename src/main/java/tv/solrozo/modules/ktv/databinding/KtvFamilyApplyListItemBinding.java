/*
 * Turns the apply list item layout into a typed holder of its eight child views. The inflate
 * overloads inflate the layout without attaching it and may then add it to a parent; both end in
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a built binding always holds every view.
 */
package tv.solrozo.modules.ktv.databinding;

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
import tv.solrozo.modules.ktv.R;

public final class KtvFamilyApplyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyAgreeButton;

  @NonNull
  public final AppCompatImageView applyAvatarImageView;

  @NonNull
  public final AppCompatTextView applyDateTextView;

  @NonNull
  public final AppCompatTextView applyNoteTextView;

  @NonNull
  public final Button applyRefuseButton;

  @NonNull
  public final Button applyResultButton;

  @NonNull
  public final AppCompatTextView applyTagTextView;

  @NonNull
  public final AppCompatTextView applyUserNameTextView;

  /**
   * Parameters are in the same order as the lookups in bind; several share a type, so swapping two
   * would still compile but fill the wrong fields.
   */
  private KtvFamilyApplyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyAgreeButton, @NonNull AppCompatImageView applyAvatarImageView,
      @NonNull AppCompatTextView applyDateTextView, @NonNull AppCompatTextView applyNoteTextView,
      @NonNull Button applyRefuseButton, @NonNull Button applyResultButton,
      @NonNull AppCompatTextView applyTagTextView, @NonNull AppCompatTextView applyUserNameTextView) {
    this.rootView = rootView;
    this.applyAgreeButton = applyAgreeButton;
    this.applyAvatarImageView = applyAvatarImageView;
    this.applyDateTextView = applyDateTextView;
    this.applyNoteTextView = applyNoteTextView;
    this.applyRefuseButton = applyRefuseButton;
    this.applyResultButton = applyResultButton;
    this.applyTagTextView = applyTagTextView;
    this.applyUserNameTextView = applyUserNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvFamilyApplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take effect only once some container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFamilyApplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: the parent only supplies layout
    // params, and inflate then returns the layout's own root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.ktv_family_apply_list_item, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFamilyApplyListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. The
    // check order decides which id is reported when several views are missing; for example, if
    // both the agree and refuse buttons are absent, only apply_agree_button is named.
    missingId: {
      id = R.id.apply_agree_button;
      Button applyAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (applyAgreeButton == null) {
        break missingId;
      }

      id = R.id.apply_avatar_image_view;
      AppCompatImageView applyAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (applyAvatarImageView == null) {
        break missingId;
      }

      id = R.id.apply_date_text_view;
      AppCompatTextView applyDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyDateTextView == null) {
        break missingId;
      }

      id = R.id.apply_note_text_view;
      AppCompatTextView applyNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyNoteTextView == null) {
        break missingId;
      }

      id = R.id.apply_refuse_button;
      Button applyRefuseButton = ViewBindings.findChildViewById(rootView, id);
      if (applyRefuseButton == null) {
        break missingId;
      }

      id = R.id.apply_result_button;
      Button applyResultButton = ViewBindings.findChildViewById(rootView, id);
      if (applyResultButton == null) {
        break missingId;
      }

      id = R.id.apply_tag_text_view;
      AppCompatTextView applyTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyTagTextView == null) {
        break missingId;
      }

      id = R.id.apply_user_name_text_view;
      AppCompatTextView applyUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyUserNameTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so no field of the new binding is null.
      return new KtvFamilyApplyListItemBinding((ConstraintLayout) rootView, applyAgreeButton,
          applyAvatarImageView, applyDateTextView, applyNoteTextView, applyRefuseButton,
          applyResultButton, applyTagTextView, applyUserNameTextView);
    }
    // getResourceName gives a package:type/entry name, so the message reads as "Missing required
    // view with ID: " followed by something ending in id/apply_agree_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
