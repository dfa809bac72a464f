/*
 * Binds a style list item whose root is itself a Container holding one required image view.
 * inflate creates the layout and passes its root to bind. bind reuses that root as styleContainer,
 * looks up only styleImageView, and throws naming that id if it is absent.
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

public final class SolrozoCreateMvSelectLyricsStyleStyleItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final Container styleContainer;

  @NonNull
  public final AppCompatImageView styleImageView;

  private SolrozoCreateMvSelectLyricsStyleStyleItemBinding(@NonNull Container rootView,
      @NonNull Container styleContainer, @NonNull AppCompatImageView styleImageView) {
    this.rootView = rootView;
    this.styleContainer = styleContainer;
    this.styleImageView = styleImageView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleStyleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleStyleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's root. A non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.solrozo_create_mv_select_lyrics_style_style_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleStyleItemBinding bind(@NonNull View rootView) {
    // No lookup is done here, because the root view is the container, so styleContainer and
    // getRoot() return the same object. A root that is not a Container throws ClassCastException
    // at this cast, before the image lookup runs.
    Container styleContainer = (Container) rootView;

    int id = R.id.styleImageView;
    AppCompatImageView styleImageView = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the failure is reported inline rather than through a labeled
    // block.
    if (styleImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SolrozoCreateMvSelectLyricsStyleStyleItemBinding((Container) rootView, styleContainer,
        styleImageView);
  }
}
