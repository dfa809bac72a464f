/*
 * Binds the local-video material layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the single required RecyclerView and
 * stores it with the ConstraintLayout root, so callers reach the list through mediaList instead of
 * repeated ID lookups. A missing view fails immediately in bind with a NullPointerException that
 * names the absent resource.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateChooseMaterialLocalVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  private CreateChooseMaterialLocalVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseMaterialLocalVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseMaterialLocalVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, if any, only supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.create_choose_material_local_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseMaterialLocalVideoFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    missingId: {
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CreateChooseMaterialLocalVideoFragmentBinding((ConstraintLayout) rootView,
          mediaList);
    }
    // The resource name has the form package:id/media_list, so the message says which layout ID
    // was absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
