/*
 * Binds the views of the main_mine_about_fragment layout to typed, non-null fields so callers
 * avoid repeated id lookups. Callers either call inflate, which builds the view tree from the
 * layout and hands its root to bind, or call bind directly on a tree they already inflated. bind
 * looks up eight required children by id in field order and throws on the first one that is
 * absent. Only when all eight are found does it construct the instance, whose final fields are set
 * once and refer to views in that one tree.
 */
package tv.solrozo.main.main.databinding;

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

import tv.solrozo.library.ui.ConstraintButton;
import tv.solrozo.main.main.R;

public final class MainMineAboutFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so outside this class the root is reached only through
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintButton agreementButton;

  @NonNull
  public final TextView copyrightTextView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ConstraintButton privacyButton;

  @NonNull
  public final ConstraintButton versionButton;

  @NonNull
  public final AppCompatTextView versionTextView;

  @NonNull
  public final AppCompatTextView versionTitleTextView;

  private MainMineAboutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintButton agreementButton, @NonNull TextView copyrightTextView,
      @NonNull AppCompatImageView logoImageView, @NonNull AppCompatTextView nameTextView,
      @NonNull ConstraintButton privacyButton, @NonNull ConstraintButton versionButton,
      @NonNull AppCompatTextView versionTextView,
      @NonNull AppCompatTextView versionTitleTextView) {
    this.rootView = rootView;
    this.agreementButton = agreementButton;
    this.copyrightTextView = copyrightTextView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.privacyButton = privacyButton;
    this.versionButton = versionButton;
    this.versionTextView = versionTextView;
    this.versionTitleTextView = versionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root is left detached for
   * the caller to place.
   */
  @NonNull
  public static MainMineAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build the root's layout params; attaching happens
   * through the explicit addView below, and only when attachToParent is true.
   */
  @NonNull
  public static MainMineAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineAboutFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.agreement_button;
      ConstraintButton agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      id = R.id.copyright_text_view;
      TextView copyrightTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      ConstraintButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.version_button;
      ConstraintButton versionButton = ViewBindings.findChildViewById(rootView, id);
      if (versionButton == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      AppCompatTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.version_title_text_view;
      AppCompatTextView versionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTitleTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even after all eight children were found.
      return new MainMineAboutFragmentBinding((ConstraintLayout) rootView, agreementButton,
          copyrightTextView, logoImageView, nameTextView, privacyButton, versionButton,
          versionTextView, versionTitleTextView);
    }
    // getResourceName returns a package:id/name string, so the message reads like
    // ...:id/agreement_button rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
