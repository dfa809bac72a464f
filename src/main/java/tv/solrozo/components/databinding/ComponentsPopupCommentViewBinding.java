/*
 * Holds typed, non-null references to the twenty-three child views of the
 * components_popup_comment_view layout and to its ConstraintLayout root. These include two
 * RecyclerViews, an AppCompatEditText and several Container views. inflate inflates the layout and
 * passes its root to bind. bind looks up each id in a fixed order and either throws, naming the
 * first absent id, or passes every view to the private constructor. As a result each public field
 * holds a view of its declared type, and getRoot returns the bound root.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Container;

public final class ComponentsPopupCommentViewBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind fills it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Container, so the view under close_view must be of that class or its subclasses;
   * otherwise the assignment in bind fails with ClassCastException. The same holds for every
   * Container field below.
   */
  @NonNull
  public final Container closeView;

  @NonNull
  public final AppCompatTextView commentCountTextView;

  @NonNull
  public final AppCompatImageView commentEmojiImageView;

  /**
   * bind sets no adapter on this list or on emojiRecyclerView, so the caller must supply one
   * before any items can show.
   */
  @NonNull
  public final RecyclerView commentListView;

  @NonNull
  public final ConstraintLayout commentRootContainer;

  @NonNull
  public final Container commentSendContainer;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final Container deleteEmojiContainer;

  @NonNull
  public final Container editExitContainer;

  @NonNull
  public final ConstraintLayout emojiContainer;

  @NonNull
  public final AppCompatImageView emojiImageView;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  /**
   * This is a plain TextView, unlike the AppCompatTextView fields, so any TextView subclass under
   * error_view is accepted.
   */
  @NonNull
  public final TextView errorView;

  @NonNull
  public final LinearLayout inputBottomContainer;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final AppCompatEditText inputEditText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View inputMaskView;

  @NonNull
  public final ConstraintLayout inputRootContainer;

  @NonNull
  public final AppCompatImageView keyboardImageView;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final Container sendContainer;

  @NonNull
  public final Container sendEmojiContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The constructor is private, so instances come only from bind; the parameters follow the
   * alphabetical order of the lookups there.
   */
  private ComponentsPopupCommentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container closeView, @NonNull AppCompatTextView commentCountTextView,
      @NonNull AppCompatImageView commentEmojiImageView, @NonNull RecyclerView commentListView,
      @NonNull ConstraintLayout commentRootContainer, @NonNull Container commentSendContainer,
      @NonNull AppCompatTextView commentTextView, @NonNull Container deleteEmojiContainer,
      @NonNull Container editExitContainer, @NonNull ConstraintLayout emojiContainer,
      @NonNull AppCompatImageView emojiImageView, @NonNull RecyclerView emojiRecyclerView,
      @NonNull TextView errorView, @NonNull LinearLayout inputBottomContainer,
      @NonNull ConstraintLayout inputContainer, @NonNull AppCompatEditText inputEditText,
      @NonNull View inputMaskView, @NonNull ConstraintLayout inputRootContainer,
      @NonNull AppCompatImageView keyboardImageView, @NonNull ConstraintLayout loadingView,
      @NonNull Container sendContainer, @NonNull Container sendEmojiContainer,
      @NonNull AppCompatTextView titleTextView) {
    // Stores the references without checking them; non-null values are guaranteed only because
    // bind has already failed on any missing id.
    this.rootView = rootView;
    this.closeView = closeView;
    this.commentCountTextView = commentCountTextView;
    this.commentEmojiImageView = commentEmojiImageView;
    this.commentListView = commentListView;
    this.commentRootContainer = commentRootContainer;
    this.commentSendContainer = commentSendContainer;
    this.commentTextView = commentTextView;
    this.deleteEmojiContainer = deleteEmojiContainer;
    this.editExitContainer = editExitContainer;
    this.emojiContainer = emojiContainer;
    this.emojiImageView = emojiImageView;
    this.emojiRecyclerView = emojiRecyclerView;
    this.errorView = errorView;
    this.inputBottomContainer = inputBottomContainer;
    this.inputContainer = inputContainer;
    this.inputEditText = inputEditText;
    this.inputMaskView = inputMaskView;
    this.inputRootContainer = inputRootContainer;
    this.keyboardImageView = keyboardImageView;
    this.loadingView = loadingView;
    this.sendContainer = sendContainer;
    this.sendEmojiContainer = sendEmojiContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers reach ConstraintLayout methods
    // on the root without casting.
    return rootView;
  }

  @NonNull
  public static ComponentsPopupCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is neither attached nor given parent-specific
    // layout params; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsPopupCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive matching layout params. attachToRoot is false so the inflater
    // returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.components_popup_comment_view, parent, false);
    // Adding to the parent happens only after inflating. With attachToParent true, a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsPopupCommentViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run alphabetically by field name, so the first absent id in that order is
      // reported. For example, if comment_list_view and title_text_view are both absent, the
      // message names comment_list_view, which is checked fourth, while title_text_view is checked
      // last.
      id = R.id.close_view;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what ends the block. Its generic result is cast to Container on assignment.
      Container closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.comment_count_text_view;
      AppCompatTextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTextView == null) {
        break missingId;
      }

      id = R.id.comment_emoji_image_view;
      AppCompatImageView commentEmojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentEmojiImageView == null) {
        break missingId;
      }

      id = R.id.comment_list_view;
      RecyclerView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.comment_root_container;
      ConstraintLayout commentRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentRootContainer == null) {
        break missingId;
      }

      id = R.id.comment_send_container;
      Container commentSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentSendContainer == null) {
        break missingId;
      }

      id = R.id.comment_text_view;
      AppCompatTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.delete_emoji_container;
      Container deleteEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmojiContainer == null) {
        break missingId;
      }

      id = R.id.edit_exit_container;
      Container editExitContainer = ViewBindings.findChildViewById(rootView, id);
      if (editExitContainer == null) {
        break missingId;
      }

      id = R.id.emoji_container;
      ConstraintLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.emoji_image_view;
      AppCompatImageView emojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (emojiImageView == null) {
        break missingId;
      }

      id = R.id.emoji_recycler_view;
      RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.input_bottom_container;
      LinearLayout inputBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputBottomContainer == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      // The edit text is found like any other view; no listeners or input settings are applied
      // during binding.
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_mask_view;
      View inputMaskView = ViewBindings.findChildViewById(rootView, id);
      if (inputMaskView == null) {
        break missingId;
      }

      id = R.id.input_root_container;
      ConstraintLayout inputRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputRootContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_image_view;
      AppCompatImageView keyboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardImageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.send_container;
      Container sendContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendContainer == null) {
        break missingId;
      }

      id = R.id.send_emoji_container;
      Container sendEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendEmojiContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is reached only after all twenty-three lookups have found a view. The cast requires
      // rootView itself to be a ConstraintLayout, or ClassCastException is thrown.
      return new ComponentsPopupCommentViewBinding((ConstraintLayout) rootView, closeView,
          commentCountTextView, commentEmojiImageView, commentListView, commentRootContainer,
          commentSendContainer, commentTextView, deleteEmojiContainer, editExitContainer,
          emojiContainer, emojiImageView, emojiRecyclerView, errorView, inputBottomContainer,
          inputContainer, inputEditText, inputMaskView, inputRootContainer, keyboardImageView,
          loadingView, sendContainer, sendEmojiContainer, titleTextView);
    }
    // id still holds the value that failed its check, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException rather than a null return, so
    // bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
