/*
 * Binds one inflated layout to typed, non-null references to its root LinearLayout and eighteen of
 * its descendant views, so callers use fields instead of repeated id lookups. Either inflate
 * method builds the view tree from the layout resource and passes it to bind. bind resolves every
 * child id in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it could not find. An instance holds nothing but these references, which are assigned
 * once in the private constructor and never change.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.LoopViewPager;
import tv.solrozo.modules.solrozo.R;

/**
 * Only bind creates instances, because the constructor is private, so an instance exists only when
 * all eighteen views were found.
 */
public final class SolrozoCreateChooseSongImportLinkFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopViewPager bannerLoopViewPager;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final Button importButton;

  @NonNull
  public final ConstraintButton kgButton;

  @NonNull
  public final AppCompatImageView kgIconImageView;

  @NonNull
  public final ConstraintButton kugouButton;

  @NonNull
  public final ConstraintButton kugouCcButton;

  @NonNull
  public final AppCompatImageView kugouCcIconImageView;

  @NonNull
  public final AppCompatImageView kugouIconImageView;

  @NonNull
  public final AppCompatTextView line1TextView;

  @NonNull
  public final AppCompatTextView line2TextView;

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
   * Stores the references as given, with no checks of its own; bind is its only caller and passes
   * only lookups it has already tested for null.
   */
  private SolrozoCreateChooseSongImportLinkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LoopViewPager bannerLoopViewPager, @NonNull AppCompatImageView coverImageView,
      @NonNull Button importButton, @NonNull ConstraintButton kgButton,
      @NonNull AppCompatImageView kgIconImageView, @NonNull ConstraintButton kugouButton,
      @NonNull ConstraintButton kugouCcButton, @NonNull AppCompatImageView kugouCcIconImageView,
      @NonNull AppCompatImageView kugouIconImageView, @NonNull AppCompatTextView line1TextView,
      @NonNull AppCompatTextView line2TextView, @NonNull AppCompatTextView musicArtistTextView,
      @NonNull ConstraintButton musicButton, @NonNull AppCompatTextView musicTitleTextView,
      @NonNull ConstraintButton qqmusicButton, @NonNull AppCompatImageView qqmusicIconImageView,
      @NonNull LinearLayout supportButtonContainer, @NonNull LinearLayout supportTitleContainer) {
    this.rootView = rootView;
    this.bannerLoopViewPager = bannerLoopViewPager;
    this.coverImageView = coverImageView;
    this.importButton = importButton;
    this.kgButton = kgButton;
    this.kgIconImageView = kgIconImageView;
    this.kugouButton = kugouButton;
    this.kugouCcButton = kugouCcButton;
    this.kugouCcIconImageView = kugouCcIconImageView;
    this.kugouIconImageView = kugouIconImageView;
    this.line1TextView = line1TextView;
    this.line2TextView = line2TextView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static SolrozoCreateChooseSongImportLinkFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportLinkFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build layout params
    // that fit the parent's type without adding the view yet; the value returned is then the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_import_link_fragment, parent, false);
    // Attaching is done here by hand instead; parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even when the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches the root's descendants
   * but not the root itself. The result type is inferred from the local variable, so a view of a
   * different class under that id fails with ClassCastException rather than giving null.
   */
  @NonNull
  public static SolrozoCreateChooseSongImportLinkFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives one shared exit for every missing view: break skips the constructor
    // call and lands on the error path with id still holding the failed lookup. Example: if the
    // banner pager is present but cover_image_view is absent, id equals R.id.cover_image_view at
    // the break, that name is reported, and later ids are never looked up.
    missingId: {
      id = R.id.banner_loop_view_pager;
      LoopViewPager bannerLoopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoopViewPager == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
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

      id = R.id.kugou_cc_button;
      ConstraintButton kugouCcButton = ViewBindings.findChildViewById(rootView, id);
      if (kugouCcButton == null) {
        break missingId;
      }

      id = R.id.kugou_cc_icon_image_view;
      AppCompatImageView kugouCcIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (kugouCcIconImageView == null) {
        break missingId;
      }

      id = R.id.kugou_icon_image_view;
      AppCompatImageView kugouIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (kugouIconImageView == null) {
        break missingId;
      }

      id = R.id.line1_text_view;
      AppCompatTextView line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (line1TextView == null) {
        break missingId;
      }

      id = R.id.line2_text_view;
      AppCompatTextView line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (line2TextView == null) {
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
      LinearLayout supportButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportButtonContainer == null) {
        break missingId;
      }

      id = R.id.support_title_container;
      LinearLayout supportTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportTitleContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups were non-null; the cast requires the layout's root
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new SolrozoCreateChooseSongImportLinkFragmentBinding((LinearLayout) rootView,
          bannerLoopViewPager, coverImageView, importButton, kgButton, kgIconImageView,
          kugouButton, kugouCcButton, kugouCcIconImageView, kugouIconImageView, line1TextView,
          line2TextView, musicArtistTextView, musicButton, musicTitleTextView, qqmusicButton,
          qqmusicIconImageView, supportButtonContainer, supportTitleContainer);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with that name appended, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
