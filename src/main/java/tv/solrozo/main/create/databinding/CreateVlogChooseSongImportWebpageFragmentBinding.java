/*
 * Holds typed references to the twelve child views of the import-webpage song layout and to its
 * ConstraintLayout root, so callers can reach them without their own lookups. A caller gets an
 * instance from either inflate overload, which inflates the layout and passes its root to bind, or
 * by calling bind directly on a view already inflated from that layout. bind resolves each child
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Because of that check, a built instance never holds a null view.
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

public final class CreateVlogChooseSongImportWebpageFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type lets callers use
   * the root as a ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ConstraintButton helpButton;

  @NonNull
  public final AppCompatImageView helpButtonQuestionMarkIconImageView;

  @NonNull
  public final Button importButton;

  @NonNull
  public final AppCompatImageView kgIconImageView;

  @NonNull
  public final AppCompatTextView linkTextView;

  @NonNull
  public final AppCompatTextView linkTitleTextView;

  @NonNull
  public final ConstraintButton meipianButton;

  @NonNull
  public final AppCompatTextView musicArtistTextView;

  @NonNull
  public final AppCompatTextView musicTitleTextView;

  @NonNull
  public final LinearLayout supportButtonContainer;

  @NonNull
  public final LinearLayout supportTitleContainer;

  /**
   * Private, so bind is the only way to build an instance, and bind has already rejected every
   * null view; the constructor stores the arguments without checking them again.
   */
  private CreateVlogChooseSongImportWebpageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull ConstraintButton helpButton,
      @NonNull AppCompatImageView helpButtonQuestionMarkIconImageView,
      @NonNull Button importButton, @NonNull AppCompatImageView kgIconImageView,
      @NonNull AppCompatTextView linkTextView, @NonNull AppCompatTextView linkTitleTextView,
      @NonNull ConstraintButton meipianButton, @NonNull AppCompatTextView musicArtistTextView,
      @NonNull AppCompatTextView musicTitleTextView,
      @NonNull LinearLayout supportButtonContainer,
      @NonNull LinearLayout supportTitleContainer) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.helpButton = helpButton;
    this.helpButtonQuestionMarkIconImageView = helpButtonQuestionMarkIconImageView;
    this.importButton = importButton;
    this.kgIconImageView = kgIconImageView;
    this.linkTextView = linkTextView;
    this.linkTitleTextView = linkTitleTextView;
    this.meipianButton = meipianButton;
    this.musicArtistTextView = musicArtistTextView;
    this.musicTitleTextView = musicTitleTextView;
    this.supportButtonContainer = supportButtonContainer;
    this.supportTitleContainer = supportTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the returned root
   * has no parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CreateVlogChooseSongImportWebpageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogChooseSongImportWebpageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.create_vlog_choose_song_import_webpage_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so bind sees the same root view in both cases.
    return bind(root);
  }

  @NonNull
  public static CreateVlogChooseSongImportWebpageFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so when the block is left early it names
    // the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, so
    // only a run that finds every view reaches the constructor.
    missingId: {
      id = R.id.cover_image_view;
      // Lookups run in declaration order and stop at the first null; for example, if help_button
      // and import_button are both absent, the error names help_button.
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

      id = R.id.kg_icon_image_view;
      AppCompatImageView kgIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (kgIconImageView == null) {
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

      id = R.id.meipian_button;
      ConstraintButton meipianButton = ViewBindings.findChildViewById(rootView, id);
      if (meipianButton == null) {
        break missingId;
      }

      id = R.id.music_artist_text_view;
      AppCompatTextView musicArtistTextView = ViewBindings.findChildViewById(rootView, id);
      if (musicArtistTextView == null) {
        break missingId;
      }

      id = R.id.music_title_text_view;
      AppCompatTextView musicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (musicTitleTextView == null) {
        break missingId;
      }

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

      // The cast assumes rootView is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here, after every child lookup has succeeded.
      return new CreateVlogChooseSongImportWebpageFragmentBinding((ConstraintLayout) rootView,
          coverImageView, helpButton, helpButtonQuestionMarkIconImageView, importButton,
          kgIconImageView, linkTextView, linkTitleTextView, meipianButton, musicArtistTextView,
          musicTitleTextView, supportButtonContainer, supportTitleContainer);
    }
    // Converts the numeric id into its resource name, in the form package:type/entry, so the
    // message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
