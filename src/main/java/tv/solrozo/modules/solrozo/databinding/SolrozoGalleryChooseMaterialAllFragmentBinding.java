/*
 * Gives typed access to one gallery picker page, whose only required child is the media
 * RecyclerView under a ConstraintLayout root. inflate creates the page and bind checks for
 * R.id.media_list, returning a binding or throwing.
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
 * Views of one page of the gallery media picker.
 */
public final class SolrozoGalleryChooseMaterialAllFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  private SolrozoGalleryChooseMaterialAllFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, supplies layout params, and attachToParent
    // true with a null parent fails.
    View root = inflater.inflate(R.layout.solrozo_gallery_choose_material_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialAllFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a break here always means media_list is missing.
    missingId: {
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new SolrozoGalleryChooseMaterialAllFragmentBinding((ConstraintLayout) rootView, mediaList);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
