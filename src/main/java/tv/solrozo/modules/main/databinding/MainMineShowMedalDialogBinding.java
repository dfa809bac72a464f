/*
 * Gives typed access to the views of the medal dialog layout. inflate builds the tree from
 * main_mine_show_medal_dialog and passes its root to bind. bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id and hands them all to the private
 * constructor, so a returned instance has every field set. If a child is missing, bind throws
 * instead of returning an instance with null fields.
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
import tv.solrozo.modules.main.R;

public final class MainMineShowMedalDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and reached through getRoot, the one method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final AppCompatTextView gainTextView;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final AppCompatImageView medalImageView;

  @NonNull
  public final AppCompatTextView medalNameTextView;

  @NonNull
  public final AppCompatTextView medalTipTextView;

  @NonNull
  public final AppCompatImageView starImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Button topButton;

  /**
   * The constructor is private, so instances come only from bind, and only after all ten lookups
   * have succeeded.
   */
  private MainMineShowMedalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImageView, @NonNull Button closeButton,
      @NonNull AppCompatTextView gainTextView, @NonNull ConstraintLayout loadingView,
      @NonNull AppCompatImageView medalImageView, @NonNull AppCompatTextView medalNameTextView,
      @NonNull AppCompatTextView medalTipTextView, @NonNull AppCompatImageView starImageView,
      @NonNull AppCompatTextView titleTextView, @NonNull Button topButton) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.closeButton = closeButton;
    this.gainTextView = gainTextView;
    this.loadingView = loadingView;
    this.medalImageView = medalImageView;
    this.medalNameTextView = medalNameTextView;
    this.medalTipTextView = medalTipTextView;
    this.starImageView = starImageView;
    this.titleTextView = titleTextView;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineShowMedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineShowMedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent to build layout
    // params. The view is added by hand below, so bind always gets the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.main_mine_show_medal_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineShowMedalDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each failed lookup breaks out of this block while id still holds that lookup's id. Only a
    // run in which all ten views are found reaches the return inside it. For example, if
    // background_image_view is found but close_button is not, the block exits with id equal to
    // R.id.close_button, and that name goes into the message.
    missingId: {
      id = R.id.background_image_view;
      // findChildViewById searches only the views below rootView, and returns null if rootView is
      // not a ViewGroup. In that case the very first lookup fails.
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gain_text_view;
      AppCompatTextView gainTextView = ViewBindings.findChildViewById(rootView, id);
      if (gainTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.medal_image_view;
      AppCompatImageView medalImageView = ViewBindings.findChildViewById(rootView, id);
      if (medalImageView == null) {
        break missingId;
      }

      id = R.id.medal_name_text_view;
      AppCompatTextView medalNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (medalNameTextView == null) {
        break missingId;
      }

      id = R.id.medal_tip_text_view;
      AppCompatTextView medalTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (medalTipTextView == null) {
        break missingId;
      }

      id = R.id.star_image_view;
      AppCompatImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_button;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new MainMineShowMedalDialogBinding((ConstraintLayout) rootView, backgroundImageView,
          closeButton, gainTextView, loadingView, medalImageView, medalNameTextView,
          medalTipTextView, starImageView, titleTextView, topButton);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
