/*
 * Binds the main_mine_about_fragment layout to eight typed view fields plus a ConstraintLayout
 * root. inflate creates the tree and calls bind. bind looks up each required id in turn and builds
 * the instance only when none is absent; otherwise it throws a NullPointerException naming the
 * first missing id.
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

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.main.R;

/**
 * Every public field is final and filled once by the constructor, so a binding always reflects the
 * tree it was built from. Re-inflating means creating a new binding.
 */
public final class MainMineAboutFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three of the fields use the ConstraintButton view class from the project's UI library; bind
   * requires the views at agreement_button, privacy_button and version_button to be of that class.
   */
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

  /**
   * Only bind calls this, after every lookup has returned non-null; the arguments are stored as
   * given.
   */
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

  @NonNull
  public static MainMineAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static MainMineAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root itself rather than parent. Attaching is
    // done separately below, which keeps bind working on the layout root in both cases.
    View root = inflater.inflate(R.layout.main_mine_about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it. A different root
   * class throws ClassCastException even when every child is found.
   */
  @NonNull
  public static MainMineAboutFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing. For example, if both
      // privacy_button and version_button are absent, only privacy_button is named.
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

      // Reached only when all eight lookups succeed.
      return new MainMineAboutFragmentBinding((ConstraintLayout) rootView, agreementButton,
          copyrightTextView, logoImageView, nameTextView, privacyButton, versionButton,
          versionTextView, versionTitleTextView);
    }
    // getResourceName gives the full name of the id, of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
