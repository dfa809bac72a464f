/*
 * Binds the main_main_quick_create_popup_view tree, whose root is a Container, to ten required
 * children. These are two Buttons, a ConstraintButton, a header image and six text views named
 * line1 to line3 and no1 to no3. inflate builds the tree and hands it to bind. bind checks each
 * child in field order and constructs the binding only when all ten are found, so callers can use
 * every field without null checks.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.main.R;

public final class MainMainQuickCreatePopupViewBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final AppCompatImageView headerImageView;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final ConstraintButton kgButton;

  @NonNull
  public final AppCompatTextView line1TextView;

  @NonNull
  public final AppCompatTextView line2TextView;

  @NonNull
  public final AppCompatTextView line3TextView;

  @NonNull
  public final AppCompatTextView no1TextView;

  @NonNull
  public final AppCompatTextView no2TextView;

  @NonNull
  public final AppCompatTextView no3TextView;

  /**
   * Private: bind passes the views in the same order the fields are declared.
   */
  private MainMainQuickCreatePopupViewBinding(@NonNull Container rootView,
      @NonNull Button createButton, @NonNull AppCompatImageView headerImageView,
      @NonNull Button helpButton, @NonNull ConstraintButton kgButton,
      @NonNull AppCompatTextView line1TextView, @NonNull AppCompatTextView line2TextView,
      @NonNull AppCompatTextView line3TextView, @NonNull AppCompatTextView no1TextView,
      @NonNull AppCompatTextView no2TextView, @NonNull AppCompatTextView no3TextView) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.headerImageView = headerImageView;
    this.helpButton = helpButton;
    this.kgButton = kgButton;
    this.line1TextView = line1TextView;
    this.line2TextView = line2TextView;
    this.line3TextView = line3TextView;
    this.no1TextView = no1TextView;
    this.no2TextView = no2TextView;
    this.no3TextView = no3TextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainQuickCreatePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot to whatever will show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMainQuickCreatePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.main_main_quick_create_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMainQuickCreatePopupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id create_button also names an ImageButton in main_main_fragment. Here it is typed
      // Button, so each binding relies on receiving a tree from its own layout.
      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      AppCompatImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.kg_button;
      ConstraintButton kgButton = ViewBindings.findChildViewById(rootView, id);
      if (kgButton == null) {
        break missingId;
      }

      // The three line and three no text views are six distinct ids. Nothing here ties lineN to
      // noN except the lookup order, which is line1 to line3, then no1 to no3.
      id = R.id.line1_text_view;
      AppCompatTextView line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (line1TextView == null) {
        break missingId;
      }

      id = R.id.line2_text_view;
      AppCompatTextView line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (line2TextView == null) {
        break missingId;
      }

      id = R.id.line3_text_view;
      AppCompatTextView line3TextView = ViewBindings.findChildViewById(rootView, id);
      if (line3TextView == null) {
        break missingId;
      }

      id = R.id.no1_text_view;
      AppCompatTextView no1TextView = ViewBindings.findChildViewById(rootView, id);
      if (no1TextView == null) {
        break missingId;
      }

      id = R.id.no2_text_view;
      AppCompatTextView no2TextView = ViewBindings.findChildViewById(rootView, id);
      if (no2TextView == null) {
        break missingId;
      }

      id = R.id.no3_text_view;
      AppCompatTextView no3TextView = ViewBindings.findChildViewById(rootView, id);
      if (no3TextView == null) {
        break missingId;
      }

      // Runs only after all ten lookups return views. A root that is not a Container throws
      // ClassCastException here.
      return new MainMainQuickCreatePopupViewBinding((Container) rootView, createButton,
          headerImageView, helpButton, kgButton, line1TextView, line2TextView, line3TextView,
          no1TextView, no2TextView, no3TextView);
    }
    // If, say, line2_text_view is the first missing id, the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // All ten children are required and none is optional, so any one missing stops the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
