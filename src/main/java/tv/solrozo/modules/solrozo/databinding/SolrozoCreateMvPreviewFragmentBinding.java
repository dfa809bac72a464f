/*
 * Binds the views of the solrozo_create_mv_preview_fragment layout to typed public fields, so
 * callers reach each view without repeated lookups. A caller either inflates the layout through
 * one of the inflate overloads, which hand the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up twenty-five child views by id in a fixed order. Only when
 * every one is found does it build the instance through the private constructor; the first missing
 * id aborts with a NullPointerException naming that id. getRoot then returns the root
 * ConstraintLayout, the same view given to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.libraries.ui.view.BarProgressLoadingView;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.CircleProgressLoadingView;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.components.ui.PlayerControlView;
import tv.solrozo.modules.solrozo.create.components.ui.PreviewPlayerView;
import tv.solrozo.modules.solrozo.create.mv.view.PreviewGuideLayout;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a
 * binding stays tied to the one view tree it was built from, and a new tree needs a new inflate or
 * bind call.
 */
public final class SolrozoCreateMvPreviewFragmentBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarProgressLoadingView barLoadingView;

  @NonNull
  public final CircleProgressLoadingView circleLoadingView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final ConstraintLayout galleryFragmentContainer;

  @NonNull
  public final PreviewGuideLayout guideLayout;

  @NonNull
  public final Button lyricTabButton;

  @NonNull
  public final ConstraintLayout lyricsContainer;

  @NonNull
  public final ImageButton lyricsListLeftButton;

  @NonNull
  public final ImageButton lyricsListRightButton;

  @NonNull
  public final ViewPager2 lyricsViewPager;

  @NonNull
  public final Button materialTabButton;

  @NonNull
  public final ImageButton navigationBackButton;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final ConstraintLayout operationView;

  @NonNull
  public final ConstraintLayout operationViewFragmentContainer;

  @NonNull
  public final LinearLayout operationViewTabbar;

  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final ConstraintLayout previewGroup;

  @NonNull
  public final PlayerControlView previewPlayerControlView;

  @NonNull
  public final PreviewPlayerView previewPlayerView;

  @NonNull
  public final ConstraintButton shapeButton;

  @NonNull
  public final AppCompatImageView shapeButtonIconImageView;

  @NonNull
  public final AppCompatTextView shapeButtonTextView;

  @NonNull
  public final Button styleTabButton;

  @NonNull
  public final Button voiceTabButton;

  private SolrozoCreateMvPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarProgressLoadingView barLoadingView,
      @NonNull CircleProgressLoadingView circleLoadingView, @NonNull Button createButton,
      @NonNull ConstraintLayout galleryFragmentContainer, @NonNull PreviewGuideLayout guideLayout,
      @NonNull Button lyricTabButton, @NonNull ConstraintLayout lyricsContainer,
      @NonNull ImageButton lyricsListLeftButton, @NonNull ImageButton lyricsListRightButton,
      @NonNull ViewPager2 lyricsViewPager, @NonNull Button materialTabButton,
      @NonNull ImageButton navigationBackButton, @NonNull ConstraintLayout navigationLayout,
      @NonNull ConstraintLayout operationView,
      @NonNull ConstraintLayout operationViewFragmentContainer,
      @NonNull LinearLayout operationViewTabbar, @NonNull ConstraintLayout previewContainer,
      @NonNull ConstraintLayout previewGroup, @NonNull PlayerControlView previewPlayerControlView,
      @NonNull PreviewPlayerView previewPlayerView, @NonNull ConstraintButton shapeButton,
      @NonNull AppCompatImageView shapeButtonIconImageView,
      @NonNull AppCompatTextView shapeButtonTextView, @NonNull Button styleTabButton,
      @NonNull Button voiceTabButton) {
    this.rootView = rootView;
    this.barLoadingView = barLoadingView;
    this.circleLoadingView = circleLoadingView;
    this.createButton = createButton;
    this.galleryFragmentContainer = galleryFragmentContainer;
    this.guideLayout = guideLayout;
    this.lyricTabButton = lyricTabButton;
    this.lyricsContainer = lyricsContainer;
    this.lyricsListLeftButton = lyricsListLeftButton;
    this.lyricsListRightButton = lyricsListRightButton;
    this.lyricsViewPager = lyricsViewPager;
    this.materialTabButton = materialTabButton;
    this.navigationBackButton = navigationBackButton;
    this.navigationLayout = navigationLayout;
    this.operationView = operationView;
    this.operationViewFragmentContainer = operationViewFragmentContainer;
    this.operationViewTabbar = operationViewTabbar;
    this.previewContainer = previewContainer;
    this.previewGroup = previewGroup;
    this.previewPlayerControlView = previewPlayerControlView;
    this.previewPlayerView = previewPlayerView;
    this.shapeButton = shapeButton;
    this.shapeButtonIconImageView = shapeButtonIconImageView;
    this.shapeButtonTextView = shapeButtonTextView;
    this.styleTabButton = styleTabButton;
    this.voiceTabButton = voiceTabButton;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast
   * to use the root as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static SolrozoCreateMvPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while still returning the layout root itself; with true it would return parent, and bind
    // would then search from the wrong view.
    View root = inflater.inflate(R.layout.solrozo_create_mv_preview_fragment, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree that matches this layout, not only one inflated by this class; rootView
   * must be a ConstraintLayout and contain every id looked up below.
   */
  @NonNull
  public static SolrozoCreateMvPreviewFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The labeled block stands in for twenty-five nested ifs: each failed lookup breaks out to the
    // error path with id still holding the id that failed, and the only normal exit is the return
    // at the end of the block.
    missingId: {
      // Each step assigns id before the lookup, so when several views are missing the report names
      // the first in this order; for example, with guide_layout and voice_tab_button both absent,
      // the message names guide_layout.
      id = R.id.bar_loading_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches; its generic return type is inferred from
      // the variable, so a view of the wrong class with this id fails with ClassCastException
      // rather than a null.
      BarProgressLoadingView barLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (barLoadingView == null) {
        break missingId;
      }

      id = R.id.circle_loading_view;
      CircleProgressLoadingView circleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (circleLoadingView == null) {
        break missingId;
      }

      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.gallery_fragment_container;
      ConstraintLayout galleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      PreviewGuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.lyric_tab_button;
      Button lyricTabButton = ViewBindings.findChildViewById(rootView, id);
      if (lyricTabButton == null) {
        break missingId;
      }

      id = R.id.lyrics_container;
      ConstraintLayout lyricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyricsContainer == null) {
        break missingId;
      }

      id = R.id.lyrics_list_left_button;
      ImageButton lyricsListLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (lyricsListLeftButton == null) {
        break missingId;
      }

      id = R.id.lyrics_list_right_button;
      ImageButton lyricsListRightButton = ViewBindings.findChildViewById(rootView, id);
      if (lyricsListRightButton == null) {
        break missingId;
      }

      id = R.id.lyrics_view_pager;
      ViewPager2 lyricsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lyricsViewPager == null) {
        break missingId;
      }

      id = R.id.material_tab_button;
      Button materialTabButton = ViewBindings.findChildViewById(rootView, id);
      if (materialTabButton == null) {
        break missingId;
      }

      id = R.id.navigation_back_button;
      ImageButton navigationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBackButton == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.operation_view;
      ConstraintLayout operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.operation_view_fragment_container;
      ConstraintLayout operationViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationViewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.operation_view_tabbar;
      LinearLayout operationViewTabbar = ViewBindings.findChildViewById(rootView, id);
      if (operationViewTabbar == null) {
        break missingId;
      }

      id = R.id.preview_container;
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewGroup;
      ConstraintLayout previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.preview_player_control_view;
      PlayerControlView previewPlayerControlView = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayerControlView == null) {
        break missingId;
      }

      id = R.id.preview_player_view;
      PreviewPlayerView previewPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayerView == null) {
        break missingId;
      }

      id = R.id.shape_button;
      ConstraintButton shapeButton = ViewBindings.findChildViewById(rootView, id);
      if (shapeButton == null) {
        break missingId;
      }

      id = R.id.shape_button_icon_image_view;
      AppCompatImageView shapeButtonIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeButtonIconImageView == null) {
        break missingId;
      }

      id = R.id.shape_button_text_view;
      AppCompatTextView shapeButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeButtonTextView == null) {
        break missingId;
      }

      id = R.id.style_tab_button;
      Button styleTabButton = ViewBindings.findChildViewById(rootView, id);
      if (styleTabButton == null) {
        break missingId;
      }

      id = R.id.voice_tab_button;
      Button voiceTabButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceTabButton == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the cast of rootView
      // here is where a root of another type is rejected.
      return new SolrozoCreateMvPreviewFragmentBinding((ConstraintLayout) rootView, barLoadingView,
          circleLoadingView, createButton, galleryFragmentContainer, guideLayout, lyricTabButton,
          lyricsContainer, lyricsListLeftButton, lyricsListRightButton, lyricsViewPager,
          materialTabButton, navigationBackButton, navigationLayout, operationView,
          operationViewFragmentContainer, operationViewTabbar, previewContainer, previewGroup,
          previewPlayerControlView, previewPlayerView, shapeButton, shapeButtonIconImageView,
          shapeButtonTextView, styleTabButton, voiceTabButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view instead of an integer; it throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
