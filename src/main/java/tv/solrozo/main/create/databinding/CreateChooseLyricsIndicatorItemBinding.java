/*
 * Holds the views of the create_choose_lyrics_indicator_item layout: a ConstraintLayout root and
 * the indicator_text_view AppCompatTextView. inflate creates the views and forwards the root to
 * bind. bind finds the text view under the root and returns the holder, or throws an exception
 * naming the ID when the view is not there.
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

public final class CreateChooseLyricsIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView indicatorTextView;

  private CreateChooseLyricsIndicatorItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CreateChooseLyricsIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseLyricsIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only shapes the layout params; the actual add to
    // parent happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.create_choose_lyrics_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseLyricsIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a single throw site serve every lookup, with id naming whichever one
    // failed.
    missingId: {
      id = R.id.indicator_text_view;
      AppCompatTextView indicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new CreateChooseLyricsIndicatorItemBinding((ConstraintLayout) rootView,
          indicatorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
