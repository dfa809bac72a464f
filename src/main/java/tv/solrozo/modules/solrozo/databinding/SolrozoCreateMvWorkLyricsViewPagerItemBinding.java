/*
 * Binds the lyrics pager item layout, a ConstraintLayout holding a single text view, so callers
 * can reach that text view through a typed field.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkLyricsViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lyricsTextView;

  private SolrozoCreateMvWorkLyricsViewPagerItemBinding(@NonNull ConstraintLayout rootView,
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
  public static SolrozoCreateMvWorkLyricsViewPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkLyricsViewPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is only done through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_lyrics_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkLyricsViewPagerItemBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block: the lookup either succeeds or throws at
    // once, naming the ID.
    int id = R.id.lyrics_text_view;
    AppCompatTextView lyricsTextView = ViewBindings.findChildViewById(rootView, id);
    if (lyricsTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new SolrozoCreateMvWorkLyricsViewPagerItemBinding((ConstraintLayout) rootView,
        lyricsTextView);
  }
}
