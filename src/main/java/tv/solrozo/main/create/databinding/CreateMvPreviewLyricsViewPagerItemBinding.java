/*
 * Binds a single-text page layout: a ConstraintLayout root and one AppCompatTextView found by ID.
 * Both inflate overloads end in bind, which throws a NullPointerException naming lyrics_text_view
 * if that view is absent, so lyricsTextView is never null on a built instance.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateMvPreviewLyricsViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lyricsTextView;

  private CreateMvPreviewLyricsViewPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lyricsTextView) {
    this.rootView = rootView;
    this.lyricsTextView = lyricsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMvPreviewLyricsViewPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvPreviewLyricsViewPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. The view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.create_mv_preview_lyrics_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvPreviewLyricsViewPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyrics_text_view;
      AppCompatTextView lyricsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another type throws a
      // ClassCastException even though the text view was found.
      return new CreateMvPreviewLyricsViewPagerItemBinding((ConstraintLayout) rootView,
          lyricsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
