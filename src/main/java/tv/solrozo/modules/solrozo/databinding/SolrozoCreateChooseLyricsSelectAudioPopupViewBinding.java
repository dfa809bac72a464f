/*
 * Binds the select-audio popup layout, whose root is a module Container rather than a
 * ConstraintLayout. bind resolves ten required descendant views by id. Between the ninth and the
 * tenth lookup it reuses the root as a further typed reference, so the root is reachable through
 * getRoot and through a public field. The first missing id ends the lookups and is reported by its
 * resource name. inflate only builds the tree before calling bind.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateChooseLyricsSelectAudioPopupViewBinding implements ViewBinding {
  /**
   * The same object as selectAudioContainer; this private reference backs getRoot.
   */
  @NonNull
  private final Container rootView;

  /**
   * Resolved as an AppCompatTextView, so bind accepts only an AppCompatTextView or a subclass at
   * buy_vip_button.
   */
  @NonNull
  public final AppCompatTextView buyVipButton;

  @NonNull
  public final AppCompatImageView closeImageView;

  /**
   * The high and normal groups each resolve a container, a select image and a title text as
   * separate lookups from the root. None is searched inside its container, so their nesting in the
   * layout is not checked.
   */
  @NonNull
  public final Container highContainer;

  @NonNull
  public final AppCompatImageView highSelectImageView;

  @NonNull
  public final AppCompatTextView highTitleTextView;

  @NonNull
  public final Container normalContainer;

  @NonNull
  public final AppCompatImageView normalSelectImageView;

  @NonNull
  public final AppCompatTextView normalTitleTextView;

  @NonNull
  public final Button okButton;

  /**
   * A public alias of the root, assigned in bind from the root itself rather than found by id.
   */
  @NonNull
  public final Container selectAudioContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Receives the root twice, as rootView and as selectAudioContainer; bind passes the same object
   * for both.
   */
  private SolrozoCreateChooseLyricsSelectAudioPopupViewBinding(@NonNull Container rootView,
      @NonNull AppCompatTextView buyVipButton, @NonNull AppCompatImageView closeImageView,
      @NonNull Container highContainer, @NonNull AppCompatImageView highSelectImageView,
      @NonNull AppCompatTextView highTitleTextView, @NonNull Container normalContainer,
      @NonNull AppCompatImageView normalSelectImageView,
      @NonNull AppCompatTextView normalTitleTextView, @NonNull Button okButton,
      @NonNull Container selectAudioContainer, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.buyVipButton = buyVipButton;
    this.closeImageView = closeImageView;
    this.highContainer = highContainer;
    this.highSelectImageView = highSelectImageView;
    this.highTitleTextView = highTitleTextView;
    this.normalContainer = normalContainer;
    this.normalSelectImageView = normalSelectImageView;
    this.normalTitleTextView = normalTitleTextView;
    this.okButton = okButton;
    this.selectAudioContainer = selectAudioContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root typed as Container, the type that bind casts it to.
   */
  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseLyricsSelectAudioPopupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseLyricsSelectAudioPopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. Attaching is done separately by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_create_choose_lyrics_select_audio_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseLyricsSelectAudioPopupViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so that after a break the error message can name the
    // view that was missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. Views after a missing one are never
      // searched.
      id = R.id.buy_vip_button;
      AppCompatTextView buyVipButton = ViewBindings.findChildViewById(rootView, id);
      if (buyVipButton == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.high_container;
      Container highContainer = ViewBindings.findChildViewById(rootView, id);
      if (highContainer == null) {
        break missingId;
      }

      id = R.id.high_select_image_view;
      AppCompatImageView highSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (highSelectImageView == null) {
        break missingId;
      }

      id = R.id.high_title_text_view;
      AppCompatTextView highTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (highTitleTextView == null) {
        break missingId;
      }

      id = R.id.normal_container;
      Container normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.normal_select_image_view;
      AppCompatImageView normalSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (normalSelectImageView == null) {
        break missingId;
      }

      id = R.id.normal_title_text_view;
      AppCompatTextView normalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (normalTitleTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root view itself is the select-audio container.
      Container selectAudioContainer = (Container) rootView;

      // The root cast above sits between lookups. A root that is not a Container throws a
      // ClassCastException before title_text_view is checked, so a missing title_text_view is
      // reported only when that cast succeeded.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views. The root is passed both as rootView
      // and, through selectAudioContainer, as the public field.
      return new SolrozoCreateChooseLyricsSelectAudioPopupViewBinding((Container) rootView,
          buyVipButton, closeImageView, highContainer, highSelectImageView, highTitleTextView,
          normalContainer, normalSelectImageView, normalTitleTextView, okButton,
          selectAudioContainer, titleTextView);
    }
    // Example: if close_image_view is missing while buy_vip_button is present, the break happens
    // with id set to R.id.close_image_view, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
