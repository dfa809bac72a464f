/*
 * Gives typed access to the create_mv_choose_song_import_fragment layout, a ConstraintLayout root
 * with seventeen required children. These are five ConstraintButton views, five AppCompatImageView
 * views, four AppCompatTextView views, one Button and two LinearLayout containers. The inflate
 * methods produce the root and defer to bind, which resolves the children one by one in
 * alphabetical order of their field names and passes them to the private constructor. Callers get
 * either a binding in which every field is non-null or an exception naming the first child that
 * could not be found; there is no partly bound result.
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

/**
 * Use the {@link #inflate} or {@link #bind} static methods to create an
 * instance of this class.
 *
 * <p>This is generated code. Do not modify by hand.
 */
@SuppressWarnings("unused")
public final class CreateMvChooseSongImportFragmentBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. The cast in bind sets its type, so the
   * layout's top element must be a ConstraintLayout.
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
   * Private, so instances come only from bind, which guarantees every argument was found. Five
   * parameters share type AppCompatImageView and four share AppCompatTextView, so the compiler
   * cannot catch two of them passed in swapped positions.
   */
  private CreateMvChooseSongImportFragmentBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same root that was passed to bind, typed as ConstraintLayout, which narrows the
    // View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static CreateMvChooseSongImportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvChooseSongImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root, which bind needs, instead of
    // parent. A given parent still decides the LayoutParams built from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.create_mv_choose_song_import_fragment, parent, false);
    // Attaching is done here after inflation; attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvChooseSongImportFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so whichever lookup breaks out leaves its own ID behind
    // for the message after this block. The seventeen checks stop at the first miss, and views
    // after it are not searched.
    missingId: {
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.help_button;
      // The variable's declared type fixes the class that findChildViewById returns. A view of an
      // unrelated class under help_button raises ClassCastException here rather than being
      // reported as missing.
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
      // Button is the class imported from tv.solrozo.libraries.ui.view, so the view under
      // import_button must be that class or a subclass.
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

      id = R.id.support_button_container;
      // Both containers are bound as LinearLayout, so the XML elements under these two IDs must be
      // LinearLayout or a subclass for the assignment to succeed.
      LinearLayout supportButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportButtonContainer == null) {
        break missingId;
      }

      id = R.id.support_title_container;
      LinearLayout supportTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportTitleContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // When adding or removing a child, the constructor, the field, the lookup and this call must
      // change together.
      return new CreateMvChooseSongImportFragmentBinding((ConstraintLayout) rootView, coverImageView,
          helpButton, helpButtonQuestionMarkIconImageView, importButton, kgButton, kgIconImageView,
          kugouButton, kugouIconImageView, linkTextView, linkTitleTextView, musicArtistTextView,
          musicButton, musicTitleTextView, qqmusicButton, qqmusicIconImageView,
          supportButtonContainer, supportTitleContainer);
    }
    // getResourceName turns the integer ID back into a package:id/name string. If the first lookup
    // fails, for example, the message is Missing required view with ID: followed by a name ending
    // in id/cover_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
