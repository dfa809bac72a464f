/*
 * Binds the feedback screen layout's views to typed fields, so callers reach them without repeated
 * id lookups. Either inflate overload builds the view tree and hands it to bind. bind also accepts
 * a tree inflated elsewhere. It finds every required child by id in a fixed order and passes them
 * all to the private constructor. The first child that cannot be found stops binding with a
 * NullPointerException naming its resource, so a returned binding always holds every view. The
 * layout's root must be a ConstraintLayout, because bind casts it.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainMineFeedbackFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accountTypeButton;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final Container contentEditTextContainer;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final Button createTypeButton;

  @NonNull
  public final LinearLayout feedbackTypeContainer;

  @NonNull
  public final Button playTypeButton;

  @NonNull
  public final AppCompatTextView qrCodeHintTextView;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  @NonNull
  public final AppCompatTextView qrCodeTitleTextView;

  @NonNull
  public final Button saveQrCodeButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private so that instances come only from bind, after each of the thirteen child views has been
   * checked for null. Every field is final and set once here.
   */
  private MainMineFeedbackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accountTypeButton, @NonNull Button commitButton,
      @NonNull AppCompatEditText contentEditText,
      @NonNull Container contentEditTextContainer, @NonNull NestedScrollView contentScrollView,
      @NonNull Button createTypeButton, @NonNull LinearLayout feedbackTypeContainer,
      @NonNull Button playTypeButton, @NonNull AppCompatTextView qrCodeHintTextView,
      @NonNull AppCompatImageView qrCodeImageView, @NonNull AppCompatTextView qrCodeTitleTextView,
      @NonNull Button saveQrCodeButton, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.accountTypeButton = accountTypeButton;
    this.commitButton = commitButton;
    this.contentEditText = contentEditText;
    this.contentEditTextContainer = contentEditTextContainer;
    this.contentScrollView = contentScrollView;
    this.createTypeButton = createTypeButton;
    this.feedbackTypeContainer = feedbackTypeContainer;
    this.playTypeButton = playTypeButton;
    this.qrCodeHintTextView = qrCodeHintTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.qrCodeTitleTextView = qrCodeTitleTextView;
    this.saveQrCodeButton = saveQrCodeButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means the root itself is returned, while a
    // non-null parent still supplies its layout parameters. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.main_mine_feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks a required id fails here, during
    // inflation.
    return bind(root);
  }

  @NonNull
  public static MainMineFeedbackFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the error names the first
      // one. For example, account_type_button is reported before commit_button.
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

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.create_type_button;
      Button createTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (createTypeButton == null) {
        break missingId;
      }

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

      id = R.id.qr_code_hint_text_view;
      AppCompatTextView qrCodeHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeHintTextView == null) {
        break missingId;
      }

      id = R.id.qr_code_image_view;
      AppCompatImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.qr_code_title_text_view;
      AppCompatTextView qrCodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.save_qr_code_button;
      Button saveQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (saveQrCodeButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new MainMineFeedbackFragmentBinding((ConstraintLayout) rootView, accountTypeButton,
          commitButton, contentEditText, contentEditTextContainer, contentScrollView,
          createTypeButton, feedbackTypeContainer, playTypeButton, qrCodeHintTextView,
          qrCodeImageView, qrCodeTitleTextView, saveQrCodeButton, titleTextView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name of the form
    // package:id/entry. For example, a missing title view gives one ending in id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because NullPointerException is unchecked, callers need no throws clause, and no partly
    // built binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
