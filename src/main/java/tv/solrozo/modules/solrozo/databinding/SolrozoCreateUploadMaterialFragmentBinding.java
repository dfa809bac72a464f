/*
 * Inflates or wraps one layout and binds thirteen required children to final fields. They are two
 * Buttons, a NestedScrollView, three Containers, two AppCompatEditText fields, two image views,
 * two text views and a plain View. inflate turns the layout into a view tree and passes it to
 * bind, the only caller of the private constructor, so a returned binding has every field
 * non-null. Nothing is cached or shared between instances, and each call builds a new one.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateUploadMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseVideoButton;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final Container coverContainer;

  @NonNull
  public final AppCompatImageView coverImageView;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup, and callers
   * get only View methods.
   */
  @NonNull
  public final View seatView;

  /**
   * tag1Container and tag1EditText are bound independently; bind does not check that the edit text
   * sits inside its container, and the same holds for the tag2 pair.
   */
  @NonNull
  public final Container tag1Container;

  @NonNull
  public final AppCompatEditText tag1EditText;

  @NonNull
  public final Container tag2Container;

  @NonNull
  public final AppCompatEditText tag2EditText;

  @NonNull
  public final AppCompatTextView tagTextView;

  @NonNull
  public final AppCompatImageView uploadAgreementImageView;

  @NonNull
  public final AppCompatTextView uploadAgreementTextView;

  @NonNull
  public final Button uploadButton;

  /**
   * Private, so instances come only from bind after every argument has been null-checked. The
   * parameter order must match the call at the end of bind, since several neighbouring parameters
   * share a type and a swap would still compile.
   */
  private SolrozoCreateUploadMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chooseVideoButton, @NonNull NestedScrollView contentScrollView,
      @NonNull Container coverContainer, @NonNull AppCompatImageView coverImageView,
      @NonNull View seatView, @NonNull Container tag1Container,
      @NonNull AppCompatEditText tag1EditText, @NonNull Container tag2Container,
      @NonNull AppCompatEditText tag2EditText, @NonNull AppCompatTextView tagTextView,
      @NonNull AppCompatImageView uploadAgreementImageView,
      @NonNull AppCompatTextView uploadAgreementTextView, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.chooseVideoButton = chooseVideoButton;
    this.contentScrollView = contentScrollView;
    this.coverContainer = coverContainer;
    this.coverImageView = coverImageView;
    this.seatView = seatView;
    this.tag1Container = tag1Container;
    this.tag1EditText = tag1EditText;
    this.tag2Container = tag2Container;
    this.tag2EditText = tag2EditText;
    this.tagTextView = tagTextView;
    this.uploadAgreementImageView = uploadAgreementImageView;
    this.uploadAgreementTextView = uploadAgreementTextView;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateUploadMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns an unattached root inflated without parent layout parameters, for the caller to add
    // to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateUploadMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent is used only for its layout parameters. When
    // attachToParent is true the root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_upload_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateUploadMaterialFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // Thirteen lookups run in alphabetical id order, and the block ends at the first null. For
    // example, if tag1_edit_text and upload_button are both missing, the search stops at
    // tag1_edit_text, upload_button is never looked up, and only tag1_edit_text appears in the
    // exception.
    missingId: {
      id = R.id.choose_video_button;
      Button chooseVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseVideoButton == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.cover_container;
      Container coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.seat_view;
      // findChildViewById searches the subtrees of rootView's children, so a view nested at any
      // depth below the root is found.
      View seatView = ViewBindings.findChildViewById(rootView, id);
      if (seatView == null) {
        break missingId;
      }

      id = R.id.tag1_container;
      Container tag1Container = ViewBindings.findChildViewById(rootView, id);
      if (tag1Container == null) {
        break missingId;
      }

      id = R.id.tag1_edit_text;
      AppCompatEditText tag1EditText = ViewBindings.findChildViewById(rootView, id);
      if (tag1EditText == null) {
        break missingId;
      }

      id = R.id.tag2_container;
      Container tag2Container = ViewBindings.findChildViewById(rootView, id);
      if (tag2Container == null) {
        break missingId;
      }

      id = R.id.tag2_edit_text;
      AppCompatEditText tag2EditText = ViewBindings.findChildViewById(rootView, id);
      if (tag2EditText == null) {
        break missingId;
      }

      id = R.id.tag_text_view;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.upload_agreement_image_view;
      AppCompatImageView uploadAgreementImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadAgreementImageView == null) {
        break missingId;
      }

      id = R.id.upload_agreement_text_view;
      AppCompatTextView uploadAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadAgreementTextView == null) {
        break missingId;
      }

      id = R.id.upload_button;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast requires the inflated
      // root to be a ConstraintLayout, and throws ClassCastException otherwise.
      return new SolrozoCreateUploadMaterialFragmentBinding((ConstraintLayout) rootView,
          chooseVideoButton, contentScrollView, coverContainer, coverImageView, seatView,
          tag1Container, tag1EditText, tag2Container, tag2EditText, tagTextView,
          uploadAgreementImageView, uploadAgreementTextView, uploadButton);
    }
    // Reached only through a break. getResourceName maps the stored id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
