/*
 * Binds the font family item layout, whose root is itself the font family container. inflate hands
 * the new root to bind. bind casts that root to Container for fontFamilyContainer, then finds
 * font_family_image_view beneath it. It returns a binding that holds the root twice, as rootView
 * and as fontFamilyContainer, or throws a NullPointerException naming the missing id.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final Container fontFamilyContainer;

  @NonNull
  public final AppCompatImageView fontFamilyImageView;

  private SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding(@NonNull Container rootView,
      @NonNull Container fontFamilyContainer, @NonNull AppCompatImageView fontFamilyImageView) {
    this.rootView = rootView;
    this.fontFamilyContainer = fontFamilyContainer;
    this.fontFamilyImageView = fontFamilyImageView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solrozo_create_mv_select_lyrics_style_font_family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding bind(@NonNull View rootView) {
    // The root is cast directly rather than looked up, since findChildViewById searches only
    // beneath the root and would never return the root itself; this cast runs before any lookup,
    // so a root that is not a Container fails with ClassCastException even when the image view is
    // present.
    Container fontFamilyContainer = (Container) rootView;

    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.font_family_image_view;
      AppCompatImageView fontFamilyImageView = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyImageView == null) {
        break missingId;
      }

      // rootView and fontFamilyContainer refer to the same object, so changes made through either
      // field affect one view.
      return new SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding((Container) rootView,
          fontFamilyContainer, fontFamilyImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
