/*
 * Binds the user material item layout: a ConstraintLayout root with a cover image inside a
 * Container, plus date and title text views. inflate builds the tree and always ends in bind. bind
 * resolves the four ids in a fixed order and builds the object only once every one is present.
 * Each lookup is confined to the given root, so views that share these ids in other inflated
 * layouts are never picked up.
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
 * Binds solrozo_scene_user_material_item. It needs the same cover, date and title ids as the video
 * item binding, without the choicest, generating and state views.
 */
public final class SolrozoSceneUserMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final Container coverImageViewContainer;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private SolrozoSceneUserMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull Container coverImageViewContainer,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.coverImageViewContainer = coverImageViewContainer;
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoSceneUserMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped, and the view stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneUserMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. With true, the inflater would hand back the parent, and bind would
    // look for the four ids under the wrong root.
    View root = inflater.inflate(R.layout.solrozo_scene_user_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneUserMaterialItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // The order is cover_image_view, cover_image_view_container, date_text_view,
      // title_text_view. For example, if both date and title are missing, the message names
      // date_text_view.
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.cover_image_view_container;
      // The result is cast to Container at this assignment, so a different view type under
      // cover_image_view_container throws ClassCastException.
      Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageViewContainer == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout.
      return new SolrozoSceneUserMaterialItemBinding((ConstraintLayout) rootView, coverImageView,
          coverImageViewContainer, dateTextView, titleTextView);
    }
    // id still holds the failing id, because each break follows its own assignment.
    // getResourceName expands it to package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
