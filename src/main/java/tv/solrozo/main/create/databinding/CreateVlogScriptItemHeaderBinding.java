/*
 * Wraps one inflated create_vlog_script_item_header layout and keeps direct references to its
 * eleven required child views, so callers use fields instead of looking views up by id. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every child by id and
 * either returns a fully populated instance or throws. bind can also be called on its own for a
 * view inflated elsewhere. The only state is the final view references, set once in the private
 * constructor.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.create.R;

public final class CreateVlogScriptItemHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so getRoot returns
   * that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintButton addButton;

  @NonNull
  public final AppCompatTextView cardTitleTextView;

  @NonNull
  public final AppCompatEditText contentEditText;

  /**
   * Each of the three edit texts has a matching Container field from the shared UI library; both
   * members of a pair are looked up separately, and a missing one makes bind fail.
   */
  @NonNull
  public final Container contentEditTextContainer;

  /**
   * Held as a plain reference; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView materialListView;

  @NonNull
  public final AppCompatEditText subtitleEditText;

  @NonNull
  public final Container subtitleEditTextContainer;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatEditText titleEditText;

  @NonNull
  public final Container titleEditTextContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CreateVlogScriptItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintButton addButton, @NonNull AppCompatTextView cardTitleTextView,
      @NonNull AppCompatEditText contentEditText, @NonNull Container contentEditTextContainer,
      @NonNull RecyclerView materialListView, @NonNull AppCompatEditText subtitleEditText,
      @NonNull Container subtitleEditTextContainer, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatEditText titleEditText, @NonNull Container titleEditTextContainer,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cardTitleTextView = cardTitleTextView;
    this.contentEditText = contentEditText;
    this.contentEditTextContainer = contentEditTextContainer;
    this.materialListView = materialListView;
    this.subtitleEditText = subtitleEditText;
    this.subtitleEditTextContainer = subtitleEditTextContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleEditText = titleEditText;
    this.titleEditTextContainer = titleEditTextContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no ViewGroup to build LayoutParams for the layout
   * root and the result stays detached.
   */
  @NonNull
  public static CreateVlogScriptItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogScriptItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params for the
    // root, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.create_vlog_script_item_header, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach and searches only below root, so other children of the
    // parent never satisfy a lookup.
    return bind(root);
  }

  @NonNull
  public static CreateVlogScriptItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups follow the field order, and id is reassigned before each one so that on a break it
    // names the view that failed.
    missingId: {
      id = R.id.add_button;
      ConstraintButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.card_title_text_view;
      AppCompatTextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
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

      id = R.id.material_list_view;
      RecyclerView materialListView = ViewBindings.findChildViewById(rootView, id);
      if (materialListView == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_text;
      AppCompatEditText subtitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditText == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_text_container;
      Container subtitleEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditTextContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_edit_text;
      AppCompatEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.title_edit_text_container;
      Container titleEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleEditTextContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CreateVlogScriptItemHeaderBinding((ConstraintLayout) rootView, addButton,
          cardTitleTextView, contentEditText, contentEditTextContainer, materialListView,
          subtitleEditText, subtitleEditTextContainer, subtitleTextView, titleEditText,
          titleEditTextContainer, titleTextView);
    }
    // For example, if add_button and card_title_text_view are found but content_edit_text is
    // absent, id still holds R.id.content_edit_text and the message ends with its full name in
    // package:id/content_edit_text form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a caller that does not catch it fails here at bind time
    // rather than later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
