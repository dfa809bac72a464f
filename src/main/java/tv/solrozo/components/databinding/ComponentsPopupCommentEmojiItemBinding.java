/*
 * Binds one emoji item of the comment popup, components_popup_comment_emoji_item, to a holder with
 * its Container and image view. inflate builds the tree and passes the root to bind. bind finds
 * emoji_container, then emoji_image_view, and throws naming whichever is missing first.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Container;

public final class ComponentsPopupCommentEmojiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container emojiContainer;

  @NonNull
  public final AppCompatImageView emojiImageView;

  /**
   * Only bind calls this, after both lookups succeeded, so neither child reference is ever null.
   */
  private ComponentsPopupCommentEmojiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container emojiContainer, @NonNull AppCompatImageView emojiImageView) {
    this.rootView = rootView;
    this.emojiContainer = emojiContainer;
    this.emojiImageView = emojiImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsPopupCommentEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsPopupCommentEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the item root itself. When attachToParent is true,
    // the root is added afterwards at the end of the parent's children.
    View root = inflater.inflate(R.layout.components_popup_comment_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsPopupCommentEmojiItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emoji_container;
      Container emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.emoji_image_view;
      AppCompatImageView emojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (emojiImageView == null) {
        break missingId;
      }

      // Casting the root assumes the item layout's root element is a ConstraintLayout.
      return new ComponentsPopupCommentEmojiItemBinding((ConstraintLayout) rootView, emojiContainer,
          emojiImageView);
    }
    // Only a break reaches here. For example, with emoji_container present but emoji_image_view
    // missing, id holds emoji_image_view's id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
