/*
 * Binds the import-video fragment layout, a root ConstraintLayout with a required import Button
 * and a media_list RecyclerView. inflate forwards the new root to bind, which finds import_button
 * first and media_list second, and throws naming whichever is missing first.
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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.main.create.R;

public final class CreateVlogChooseSongImportVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button importButton;

  @NonNull
  public final RecyclerView mediaList;

  private CreateVlogChooseSongImportVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button importButton, @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.importButton = importButton;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogChooseSongImportVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogChooseSongImportVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // When attachToRoot is true, parent must be non-null because the root is added to it here
    // rather than by inflate.
    View root = inflater.inflate(R.layout.create_vlog_choose_song_import_video_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogChooseSongImportVideoFragmentBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // If both children are missing, id still holds R.id.import_button at the break, since
    // media_list is never searched; the message then names only import_button.
    missingId: {
      id = R.id.import_button;
      Button importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      // Both views are non-null here; the cast requires the root element to be a ConstraintLayout.
      return new CreateVlogChooseSongImportVideoFragmentBinding((ConstraintLayout) rootView, importButton,
          mediaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
