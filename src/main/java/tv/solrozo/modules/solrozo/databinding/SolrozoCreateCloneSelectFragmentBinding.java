/*
 * Holds typed references to the solrozo_create_clone_select_fragment layout, under a LinearLayout
 * root. Its views are confirm and create controls, paired female and man images with their delete
 * icons, a content area, a list and a separate outside-click view. inflate builds the tree and
 * bind resolves all nine children in a fixed order, throwing as soon as one is absent, so a
 * constructed binding never has a null field. The references are final and set once in the private
 * constructor.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateCloneSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own tv.solrozo.libraries.ui.view.Button, so the view with this id must
   * be that class or a subclass, not a plain android.widget.Button.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout createButton;

  @NonNull
  public final AppCompatImageView deleteFemale;

  @NonNull
  public final AppCompatImageView deleteMan;

  @NonNull
  public final ShapeableImageView imageFemale;

  @NonNull
  public final ShapeableImageView imageMan;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Declared as plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View outClickView;

  @NonNull
  public final RecyclerView rvClone;

  private SolrozoCreateCloneSelectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout createButton,
      @NonNull AppCompatImageView deleteFemale, @NonNull AppCompatImageView deleteMan,
      @NonNull ShapeableImageView imageFemale, @NonNull ShapeableImageView imageMan,
      @NonNull LinearLayout layoutContent, @NonNull View outClickView,
      @NonNull RecyclerView rvClone) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.createButton = createButton;
    this.deleteFemale = deleteFemale;
    this.deleteMan = deleteMan;
    this.imageFemale = imageFemale;
    this.imageMan = imageMan;
    this.layoutContent = layoutContent;
    this.outClickView = outClickView;
    this.rvClone = rvClone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateCloneSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateCloneSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. It is then added to
    // parent by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_create_clone_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateCloneSelectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is rewritten before every lookup, and breaking out carries the failing id to
    // the exception below. Order matters only for which name is reported when several views are
    // missing: without delete_female and rv_clone, the message names delete_female.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      LinearLayout createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.delete_female;
      AppCompatImageView deleteFemale = ViewBindings.findChildViewById(rootView, id);
      if (deleteFemale == null) {
        break missingId;
      }

      id = R.id.delete_man;
      AppCompatImageView deleteMan = ViewBindings.findChildViewById(rootView, id);
      if (deleteMan == null) {
        break missingId;
      }

      id = R.id.image_female;
      ShapeableImageView imageFemale = ViewBindings.findChildViewById(rootView, id);
      if (imageFemale == null) {
        break missingId;
      }

      id = R.id.image_man;
      ShapeableImageView imageMan = ViewBindings.findChildViewById(rootView, id);
      if (imageMan == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.out_click_view;
      View outClickView = ViewBindings.findChildViewById(rootView, id);
      if (outClickView == null) {
        break missingId;
      }

      id = R.id.rv_clone;
      RecyclerView rvClone = ViewBindings.findChildViewById(rootView, id);
      if (rvClone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and a different root type fails here with a
      // ClassCastException after all nine lookups.
      return new SolrozoCreateCloneSelectFragmentBinding((LinearLayout) rootView, confirmButton,
          createButton, deleteFemale, deleteMan, imageFemale, imageMan, layoutContent, outClickView,
          rvClone);
    }
    // getResourceName turns the id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
