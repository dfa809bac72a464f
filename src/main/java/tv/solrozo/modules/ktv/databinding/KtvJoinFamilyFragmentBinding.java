/*
 * Binds the ktv_join_family_fragment layout to final fields. The layout has a ConstraintLayout
 * root, cancel and submit buttons, an EditText and two text views. inflate builds the view tree
 * and passes its root to bind. bind looks up the five children by ID and either calls the private
 * constructor or throws, naming the first ID it could not find.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.ktv.R;

public final class KtvJoinFamilyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button joinCancelButton;

  /**
   * Typed as the platform EditText, so any EditText subclass declared in the layout, including
   * AppCompatEditText, binds here without a cast error.
   */
  @NonNull
  public final EditText joinEdittext;

  @NonNull
  public final Button joinSubmitButton;

  @NonNull
  public final AppCompatTextView withdrawalContentText;

  @NonNull
  public final AppCompatTextView withdrawalHeadView;

  private KtvJoinFamilyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button joinCancelButton, @NonNull EditText joinEdittext,
      @NonNull Button joinSubmitButton, @NonNull AppCompatTextView withdrawalContentText,
      @NonNull AppCompatTextView withdrawalHeadView) {
    this.rootView = rootView;
    this.joinCancelButton = joinCancelButton;
    this.joinEdittext = joinEdittext;
    this.joinSubmitButton = joinSubmitButton;
    this.withdrawalContentText = withdrawalContentText;
    this.withdrawalHeadView = withdrawalHeadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvJoinFamilyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvJoinFamilyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the layout's root rather than parent, because
    // bind needs the root view. attachToParent is handled below and requires parent to be non-null
    // when true.
    View root = inflater.inflate(R.layout.ktv_join_family_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvJoinFamilyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // If any lookup returns null, control breaks out of this block with id still holding the
    // failed ID; only full success returns from inside.
    missingId: {
      id = R.id.join_cancel_button;
      // Expects the library's tv.solrozo.libraries.ui.view.Button. A platform Button in the layout
      // would throw ClassCastException on this assignment.
      Button joinCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCancelButton == null) {
        break missingId;
      }

      id = R.id.join_edittext;
      EditText joinEdittext = ViewBindings.findChildViewById(rootView, id);
      if (joinEdittext == null) {
        break missingId;
      }

      id = R.id.join_submit_button;
      // The same class requirement as for joinCancelButton applies to this lookup.
      Button joinSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (joinSubmitButton == null) {
        break missingId;
      }

      id = R.id.withdrawal_content_text;
      AppCompatTextView withdrawalContentText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalContentText == null) {
        break missingId;
      }

      id = R.id.withdrawal_head_view;
      AppCompatTextView withdrawalHeadView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalHeadView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new KtvJoinFamilyFragmentBinding((ConstraintLayout) rootView, joinCancelButton,
          joinEdittext, joinSubmitButton, withdrawalContentText, withdrawalHeadView);
    }
    // Only the first missing ID in lookup order is named. For example, if both buttons are absent,
    // the message names join_cancel_button, because join_submit_button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
