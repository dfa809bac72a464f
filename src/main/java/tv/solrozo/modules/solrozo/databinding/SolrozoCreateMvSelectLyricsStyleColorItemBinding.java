/*
 * Binds the lyrics style color item layout: the inflate overloads inflate it and hand the root to
 * bind, which finds the color_container ImageView beneath the root and wraps both in a binding, or
 * throws a NullPointerException naming color_container when it is absent.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvSelectLyricsStyleColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorContainer;

  private SolrozoCreateMvSelectLyricsStyleColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorContainer) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleColorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleColorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because false is passed; parent only supplies
    // layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.solrozo_create_mv_select_lyrics_style_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleColorItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.color_container;
      // Only descendants of rootView are searched, so color_container cannot be the root view
      // itself; the root is taken separately by the cast below.
      ImageView colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root is not a ConstraintLayout, even
      // after color_container was found.
      return new SolrozoCreateMvSelectLyricsStyleColorItemBinding((ConstraintLayout) rootView,
          colorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
