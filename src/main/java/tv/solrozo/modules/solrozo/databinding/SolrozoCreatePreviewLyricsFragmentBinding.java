/*
 * Binds the lyrics preview fragment layout, giving typed access to its cover image, its lyrics
 * RecyclerView and its OK button under a ConstraintLayout root. inflate inflates the layout,
 * optionally attaches it, and passes the root to bind. bind finds each child by id and either
 * builds the binding with all three views or throws for the first one that is missing.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreatePreviewLyricsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final RecyclerView lyricsList;

  @NonNull
  public final Button okButton;

  /**
   * This constructor is private and is reached only from bind once all three children exist.
   */
  private SolrozoCreatePreviewLyricsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull RecyclerView lyricsList,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.lyricsList = lyricsList;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreatePreviewLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without parent-generated layout params, for the caller to
    // attach, for example as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreatePreviewLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root, not parent. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.solrozo_create_preview_lyrics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreatePreviewLyricsFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order decides which id the error names. With both lyrics_list and ok_button missing,
    // lyrics_list is reported.
    missingId: {
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.lyrics_list;
      RecyclerView lyricsList = ViewBindings.findChildViewById(rootView, id);
      if (lyricsList == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the lookups succeed, so a mismatched root type
      // fails here with ClassCastException.
      return new SolrozoCreatePreviewLyricsFragmentBinding((ConstraintLayout) rootView, coverImageView,
          lyricsList, okButton);
    }
    // The last id assigned is the one that failed, and getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
