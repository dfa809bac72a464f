/*
 * Binds the video item layout. It has a ConstraintLayout root, a Container around the cover image,
 * the cover image itself, and five text views. inflate creates the tree and always hands its root
 * to bind. bind resolves the seven ids one after another and stops at the first one it cannot
 * find. Only when all seven resolve does it build the object, which keeps the root for getRoot
 * alongside the children. Code that fills an item can then set text and images through the fields
 * without searching the tree again.
 */
package tv.solrozo.modules.solrozo.databinding;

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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Binds the seven required views of solrozo_scene_my_material_video_item. The constructor is
 * private, so bind is the only way to build one and none of the fields are ever null.
 */
public final class SolrozoSceneMyMaterialVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView choicestTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final Container coverImageViewContainer;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView generatingTextView;

  @NonNull
  public final AppCompatTextView stateTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private SolrozoSceneMyMaterialVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView choicestTextView, @NonNull AppCompatImageView coverImageView,
      @NonNull Container coverImageViewContainer, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView generatingTextView, @NonNull AppCompatTextView stateTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.choicestTextView = choicestTextView;
    this.coverImageView = coverImageView;
    this.coverImageViewContainer = coverImageViewContainer;
    this.dateTextView = dateTextView;
    this.generatingTextView = generatingTextView;
    this.stateTextView = stateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoSceneMyMaterialVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until a caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneMyMaterialVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. With true, the inflater returns the parent, and bind would
    // cast the parent and search from it instead of from the item's own root.
    View root = inflater.inflate(R.layout.solrozo_scene_my_material_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneMyMaterialVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    // The checks follow the alphabetical order of the ids, not their position on screen. For
    // example, if date_text_view and title_text_view are both missing, the exception names
    // date_text_view because it is checked earlier.
    missingId: {
      id = R.id.choicest_text_view;
      AppCompatTextView choicestTextView = ViewBindings.findChildViewById(rootView, id);
      if (choicestTextView == null) {
        break missingId;
      }

      // cover_image_view and cover_image_view_container are separate ids, and both must exist.
      // Each result is cast to its own type at assignment, so an image view placed under the
      // container id throws ClassCastException.
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.cover_image_view_container;
      Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageViewContainer == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // generating_text_view and state_text_view are required like the other text views. A layout
      // that omits either one cannot be bound, even though only their text would differ.
      id = R.id.generating_text_view;
      AppCompatTextView generatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (generatingTextView == null) {
        break missingId;
      }

      id = R.id.state_text_view;
      AppCompatTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a missing
      // child is reported before a root of the wrong type.
      return new SolrozoSceneMyMaterialVideoItemBinding((ConstraintLayout) rootView,
          choicestTextView, coverImageView, coverImageViewContainer, dateTextView,
          generatingTextView, stateTextView, titleTextView);
    }
    // id holds the last id assigned, which is the one whose lookup returned null, because every
    // break follows its own assignment. getResourceName turns it into the package:id/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
