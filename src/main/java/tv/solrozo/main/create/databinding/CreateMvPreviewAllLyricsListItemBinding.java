/*
 * Gives typed access to the create_mv_preview_all_lyrics_list_item layout, whose root is a
 * ConstraintButton rather than a plain layout, so the whole item is that button type. bind
 * requires one AppCompatTextView under lyrics_text_view and throws when it is missing.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.main.create.R;

/**
 * Use the {@link #inflate} or {@link #bind} static methods to create an
 * instance of this class.
 *
 * <p>This is generated code. Do not modify by hand.
 */
@SuppressWarnings("unused")
public final class CreateMvPreviewAllLyricsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatTextView lyricsTextView;

  private CreateMvPreviewAllLyricsListItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatTextView lyricsTextView) {
    this.rootView = rootView;
    this.lyricsTextView = lyricsTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMvPreviewAllLyricsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvPreviewAllLyricsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which bind must receive. parent only shapes the
    // root's LayoutParams, and attaching follows below when asked.
    View root = inflater.inflate(R.layout.create_mv_preview_all_lyrics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvPreviewAllLyricsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lyrics_text_view;
      AppCompatTextView lyricsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root, or any view passed to bind directly, to be a
      // ConstraintButton. Otherwise ClassCastException is thrown even though the child lookup
      // succeeded.
      return new CreateMvPreviewAllLyricsListItemBinding((ConstraintButton) rootView,
          lyricsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
