/*
 * Gives typed access to one song-list row: its ConstraintLayout root and the name TextView.
 * inflate creates the row, adds it to a parent when asked, and hands it to bind, which resolves
 * tvName by id or throws.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

/**
 * Views of one row of the activity song list.
 */
public final class SolrozoActivitySongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  private SolrozoActivitySongItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoActivitySongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoActivitySongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets a parent such as a RecyclerView supply layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_activity_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoActivitySongItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, this block either returns a binding or exits with id = R.id.tvName.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new SolrozoActivitySongItemBinding((ConstraintLayout) rootView, tvName);
    }
    // The id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
