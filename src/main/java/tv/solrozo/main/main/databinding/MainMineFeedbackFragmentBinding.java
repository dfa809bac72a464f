/*
 * Holds handles to eight required views of the feedback layout: four Buttons, an AppCompatEditText
 * with its Container, a LinearLayout and a title text view, all under a ConstraintLayout root.
 * inflate builds the tree from main_mine_feedback_fragment and hands the root to bind. bind checks
 * the ids in field order and throws on the first one that is absent, so a holder exists only when
 * all eight are present.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.Button;
import tv.solrozo.library.ui.Container;
import tv.solrozo.main.main.R;

public final class MainMineFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button and Container are tv.solrozo.library.ui classes; the view under each such id must be of
   * that class, or its assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button accountTypeButton;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final Container contentEditTextContainer;

  @NonNull
  public final Button createTypeButton;

  /**
   * Declared as a plain android.widget.LinearLayout, so any LinearLayout subclass in the layout
   * also satisfies this lookup.
   */
  @NonNull
  public final LinearLayout feedbackTypeContainer;

  @NonNull
  public final Button playTypeButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainMineFeedbackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accountTypeButton, @NonNull Button commitButton,
      @NonNull AppCompatEditText contentEditText, @NonNull Container contentEditTextContainer,
      @NonNull Button createTypeButton, @NonNull LinearLayout feedbackTypeContainer,
      @NonNull Button playTypeButton, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.accountTypeButton = accountTypeButton;
    this.commitButton = commitButton;
    this.contentEditText = contentEditText;
    this.contentEditTextContainer = contentEditTextContainer;
    this.createTypeButton = createTypeButton;
    this.feedbackTypeContainer = feedbackTypeContainer;
    this.playTypeButton = playTypeButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created against parent for layout params but not attached by the inflater; when
   * attachToParent is true, addView attaches it once before bind runs.
   */
  @NonNull
  public static MainMineFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFeedbackFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.account_type_button;
      Button accountTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeButton == null) {
        break missingId;
      }

      id = R.id.commit_button;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      // content_edit_text is checked before content_edit_text_container, so if both are missing
      // the message names the edit text.
      id = R.id.content_edit_text;
      AppCompatEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.content_edit_text_container;
      Container contentEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTextContainer == null) {
        break missingId;
      }

      id = R.id.create_type_button;
      Button createTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (createTypeButton == null) {
        break missingId;
      }

      // If only feedback_type_container is missing, the five checks before it pass and the error
      // names it; play_type_button and title_text_view are then never looked up.
      id = R.id.feedback_type_container;
      LinearLayout feedbackTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeContainer == null) {
        break missingId;
      }

      id = R.id.play_type_button;
      Button playTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (playTypeButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every argument has passed its null check; the cast still requires the root to be a
      // ConstraintLayout.
      return new MainMineFeedbackFragmentBinding((ConstraintLayout) rootView, accountTypeButton,
          commitButton, contentEditText, contentEditTextContainer, createTypeButton,
          feedbackTypeContainer, playTypeButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
