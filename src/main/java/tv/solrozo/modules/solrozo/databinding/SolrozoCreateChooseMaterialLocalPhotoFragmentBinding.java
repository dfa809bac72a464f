/*
 * Holds the root of a local-photo fragment layout and its single media RecyclerView. inflate
 * builds the views with LayoutInflater and passes the root to bind, which returns the holder once
 * the list is found and throws otherwise.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

/**
 * Binds solrozo_create_choose_material_local_photo_fragment, whose only required child is
 * media_list.
 */
public final class SolrozoCreateChooseMaterialLocalPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  private SolrozoCreateChooseMaterialLocalPhotoFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialLocalPhotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialLocalPhotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_local_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialLocalPhotoFragmentBinding bind(@NonNull View rootView) {
    // With a single required child, the check throws right away instead of breaking out of a
    // labeled block.
    int id = R.id.media_list;
    RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
    if (mediaList == null) {
      // The message carries the id's resource name in package:type/entry form, not its int value.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast needs the view passed to bind to be a ConstraintLayout; another root type throws
    // ClassCastException.
    return new SolrozoCreateChooseMaterialLocalPhotoFragmentBinding((ConstraintLayout) rootView,
        mediaList);
  }
}
