/*
 * Binds the indicator item layout, a ConstraintLayout root with one required text view,
 * indicator_text_view. Both inflate overloads build the tree and pass the root to bind, which
 * either returns a binding holding the root and that text view or throws naming the missing id.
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

public final class SolrozoCreateChooseLyricsIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView indicatorTextView;

  private SolrozoCreateChooseLyricsIndicatorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView indicatorTextView) {
    this.rootView = rootView;
    this.indicatorTextView = indicatorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseLyricsIndicatorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseLyricsIndicatorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching so that bind
    // gets the item's root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.solrozo_create_choose_lyrics_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseLyricsIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be R.id.indicator_text_view when the error path runs.
      id = R.id.indicator_text_view;
      AppCompatTextView indicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTextView == null) {
        break missingId;
      }

      // The cast happens after the child was found, so a root that is not a ConstraintLayout
      // throws a ClassCastException here instead of the missing-view error.
      return new SolrozoCreateChooseLyricsIndicatorItemBinding((ConstraintLayout) rootView,
          indicatorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
