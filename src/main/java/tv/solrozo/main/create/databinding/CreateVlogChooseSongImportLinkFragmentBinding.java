/*
 * Binds the link-import fragment layout: a root ConstraintLayout holding a cover image, music
 * title and artist text, link and link-title text, an import Button, five ConstraintButtons, four
 * of which have a matching icon image view field, and two LinearLayout containers. All seventeen
 * children are required. inflate passes the new root to bind, which resolves them in alphabetical
 * order of their ids and returns a binding only if none is missing; otherwise it throws with the
 * first missing id's resource name.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.main.create.R;

public final class CreateVlogChooseSongImportLinkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cover_image_view, music_artist_text_view and music_title_text_view ids also appear in the
   * import-audio item layout; lookups are confined to this rootView, so they never reach views of
   * the other layout.
   */
  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ConstraintButton helpButton;

  @NonNull
  public final AppCompatImageView helpButtonQuestionMarkIconImageView;

  /**
   * A Button rather than a ConstraintButton, and the only child of that type in this binding.
   */
  @NonNull
  public final Button importButton;

  @NonNull
  public final ConstraintButton kgButton;

  @NonNull
  public final AppCompatImageView kgIconImageView;

  @NonNull
  public final ConstraintButton kugouButton;

  @NonNull
  public final AppCompatImageView kugouIconImageView;

  @NonNull
  public final AppCompatTextView linkTextView;

  @NonNull
  public final AppCompatTextView linkTitleTextView;

  @NonNull
  public final AppCompatTextView musicArtistTextView;

  /**
   * Unlike the other four ConstraintButtons, musicButton has no icon image view field of its own.
   */
  @NonNull
  public final ConstraintButton musicButton;

  @NonNull
  public final AppCompatTextView musicTitleTextView;

  @NonNull
  public final ConstraintButton qqmusicButton;

  @NonNull
  public final AppCompatImageView qqmusicIconImageView;

  @NonNull
  public final LinearLayout supportButtonContainer;

  @NonNull
  public final LinearLayout supportTitleContainer;

  /**
   * Eighteen parameters, many sharing a type, must match bind's argument order exactly; a swap
   * between two AppCompatImageView or two ConstraintButton parameters still compiles but mislabels
   * views.
   */
  private CreateVlogChooseSongImportLinkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull ConstraintButton helpButton,
      @NonNull AppCompatImageView helpButtonQuestionMarkIconImageView,
      @NonNull Button importButton, @NonNull ConstraintButton kgButton,
      @NonNull AppCompatImageView kgIconImageView, @NonNull ConstraintButton kugouButton,
      @NonNull AppCompatImageView kugouIconImageView, @NonNull AppCompatTextView linkTextView,
      @NonNull AppCompatTextView linkTitleTextView, @NonNull AppCompatTextView musicArtistTextView,
      @NonNull ConstraintButton musicButton, @NonNull AppCompatTextView musicTitleTextView,
      @NonNull ConstraintButton qqmusicButton, @NonNull AppCompatImageView qqmusicIconImageView,
      @NonNull LinearLayout supportButtonContainer, @NonNull LinearLayout supportTitleContainer) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.helpButton = helpButton;
    this.helpButtonQuestionMarkIconImageView = helpButtonQuestionMarkIconImageView;
    this.importButton = importButton;
    this.kgButton = kgButton;
    this.kgIconImageView = kgIconImageView;
    this.kugouButton = kugouButton;
    this.kugouIconImageView = kugouIconImageView;
    this.linkTextView = linkTextView;
    this.linkTitleTextView = linkTitleTextView;
    this.musicArtistTextView = musicArtistTextView;
    this.musicButton = musicButton;
    this.musicTitleTextView = musicTitleTextView;
    this.qqmusicButton = qqmusicButton;
    this.qqmusicIconImageView = qqmusicIconImageView;
    this.supportButtonContainer = supportButtonContainer;
    this.supportTitleContainer = supportTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogChooseSongImportLinkFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes produce no layout params; whoever later adds
    // getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogChooseSongImportLinkFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing attach false keeps the return value the inflated root, which bind needs; with attach
    // true inflate would return parent instead.
    View root = inflater.inflate(R.layout.create_vlog_choose_song_import_link_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogChooseSongImportLinkFragmentBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // For example, with help_button_question_mark_icon_image_view and link_text_view both absent,
    // cover_image_view and help_button are found, id stops at the question-mark icon, and only
    // that name reaches the message.
    missingId: {
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.help_button;
      ConstraintButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.help_button_question_mark_icon_image_view;
      AppCompatImageView helpButtonQuestionMarkIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonQuestionMarkIconImageView == null) {
        break missingId;
      }

      id = R.id.import_button;
      Button importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.kg_button;
      ConstraintButton kgButton = ViewBindings.findChildViewById(rootView, id);
      if (kgButton == null) {
        break missingId;
      }

      id = R.id.kg_icon_image_view;
      AppCompatImageView kgIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (kgIconImageView == null) {
        break missingId;
      }

      id = R.id.kugou_button;
      ConstraintButton kugouButton = ViewBindings.findChildViewById(rootView, id);
      if (kugouButton == null) {
        break missingId;
      }

      id = R.id.kugou_icon_image_view;
      AppCompatImageView kugouIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (kugouIconImageView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      AppCompatTextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.link_title_text_view;
      AppCompatTextView linkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleTextView == null) {
        break missingId;
      }

      id = R.id.music_artist_text_view;
      AppCompatTextView musicArtistTextView = ViewBindings.findChildViewById(rootView, id);
      if (musicArtistTextView == null) {
        break missingId;
      }

      id = R.id.music_button;
      ConstraintButton musicButton = ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.music_title_text_view;
      AppCompatTextView musicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (musicTitleTextView == null) {
        break missingId;
      }

      id = R.id.qqmusic_button;
      ConstraintButton qqmusicButton = ViewBindings.findChildViewById(rootView, id);
      if (qqmusicButton == null) {
        break missingId;
      }

      id = R.id.qqmusic_icon_image_view;
      AppCompatImageView qqmusicIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (qqmusicIconImageView == null) {
        break missingId;
      }

      // The two containers are looked up last, so a layout missing one of them still runs all
      // fifteen earlier lookups before failing.
      id = R.id.support_button_container;
      LinearLayout supportButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportButtonContainer == null) {
        break missingId;
      }

      id = R.id.support_title_container;
      LinearLayout supportTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportTitleContainer == null) {
        break missingId;
      }

      // Only reachable after all seventeen lookups return non-null; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new CreateVlogChooseSongImportLinkFragmentBinding((ConstraintLayout) rootView, coverImageView,
          helpButton, helpButtonQuestionMarkIconImageView, importButton, kgButton, kgIconImageView,
          kugouButton, kugouIconImageView, linkTextView, linkTitleTextView, musicArtistTextView,
          musicButton, musicTitleTextView, qqmusicButton, qqmusicIconImageView,
          supportButtonContainer, supportTitleContainer);
    }
    // The message joins a fixed prefix with the full resource name of the missing view, including
    // its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
