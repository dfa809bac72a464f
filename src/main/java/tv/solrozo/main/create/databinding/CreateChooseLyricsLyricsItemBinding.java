/*
 * Holds the views of the create_choose_lyrics_lyrics_item layout: a RelativeLayout root and the
 * lyrics_text_view AppCompatTextView. The inflate overloads end in bind, which resolves the text
 * view under the root. bind then returns the holder, or throws an exception naming the ID if the
 * view is missing.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateChooseLyricsLyricsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView lyricsTextView;

  private CreateChooseLyricsLyricsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView lyricsTextView) {
    this.rootView = rootView;
    this.lyricsTextView = lyricsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseLyricsLyricsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseLyricsLyricsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same result as attaching, but
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.create_choose_lyrics_lyrics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseLyricsLyricsItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds lyrics_text_view, and getResourceName turns it into the readable
    // name used in the message.
    missingId: {
      id = R.id.lyrics_text_view;
      AppCompatTextView lyricsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsTextView == null) {
        break missingId;
      }

      // Unlike the other holders in this set, this one expects a RelativeLayout root, so a root of
      // any other type throws ClassCastException here.
      return new CreateChooseLyricsLyricsItemBinding((RelativeLayout) rootView, lyricsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
