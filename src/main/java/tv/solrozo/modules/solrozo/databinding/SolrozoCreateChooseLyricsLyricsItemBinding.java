/*
 * Wraps the lyrics item layout, a RelativeLayout root holding one required text view, so code that
 * fills a row can reach that text view directly. inflate builds the view tree, and bind resolves
 * the child, throwing with the resource name when lyrics_text_view is absent.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateChooseLyricsLyricsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView lyricsTextView;

  private SolrozoCreateChooseLyricsLyricsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView lyricsTextView) {
    this.rootView = rootView;
    this.lyricsTextView = lyricsTextView;
  }

  /**
   * Narrows the return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseLyricsLyricsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseLyricsLyricsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches through addView only on request. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.solrozo_create_choose_lyrics_lyrics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseLyricsLyricsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyrics_text_view;
      AppCompatTextView lyricsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsTextView == null) {
        break missingId;
      }

      // The cast runs only after the child lookup succeeded, so a root that is not a
      // RelativeLayout throws a ClassCastException here rather than the missing-view error.
      return new SolrozoCreateChooseLyricsLyricsItemBinding((RelativeLayout) rootView,
          lyricsTextView);
    }
    // Only one id is ever looked up, so the message always names lyrics_text_view when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
