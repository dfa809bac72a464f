/*
 * Holds typed references to the 22 child views of the preview screen layout, plus its
 * ConstraintLayout root, so callers reach them without repeated ID searches. An instance comes
 * only from bind, called either directly on an existing root or through the inflate overloads,
 * which inflate the layout first and then delegate. bind searches the tree under the root for each
 * ID in alphabetical order of the ID names. It stops at the first miss with a NullPointerException
 * naming that resource, so a constructed binding never holds a null field. The references are
 * final and cannot be reassigned, so the binding stays tied to the one view tree it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.library.ui.Button;
import tv.solrozo.library.ui.ConstraintButton;
import tv.solrozo.library.ui.ImageButton;
import tv.solrozo.main.create.R;
import tv.solrozo.main.create.component.PlayerControlView;
import tv.solrozo.main.create.component.PreviewPlayerView;

public final class CreateMvPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allLyricsList;

  @NonNull
  public final ConstraintLayout allLyricsListContainer;

  @NonNull
  public final ImageButton allLyricsListDownButton;

  @NonNull
  public final Button createButton;

  @NonNull
  public final ImageButton lyricsListLeftButton;

  @NonNull
  public final ImageButton lyricsListRightButton;

  @NonNull
  public final ImageButton lyricsListUpButton;

  @NonNull
  public final ViewPager2 lyricsViewPager;

  @NonNull
  public final ConstraintLayout lyricsViewPagerContainer;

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
  public final PreviewPlayerView previewPlayer;

  @NonNull
  public final PlayerControlView previewPlayerControlView;

  @NonNull
  public final ConstraintButton shapeButton;

  @NonNull
  public final AppCompatImageView shapeButtonIconImageView;

  @NonNull
  public final AppCompatTextView shapeButtonTextView;

  @NonNull
  public final Button templateTabButton;

  /**
   * Takes the root and all 22 children in the same order as the fields. Its only caller is bind,
   * which passes them after every lookup has succeeded.
   */
  private CreateMvPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allLyricsList, @NonNull ConstraintLayout allLyricsListContainer,
      @NonNull ImageButton allLyricsListDownButton, @NonNull Button createButton,
      @NonNull ImageButton lyricsListLeftButton, @NonNull ImageButton lyricsListRightButton,
      @NonNull ImageButton lyricsListUpButton, @NonNull ViewPager2 lyricsViewPager,
      @NonNull ConstraintLayout lyricsViewPagerContainer, @NonNull Button materialTabButton,
      @NonNull ImageButton navigationBackButton, @NonNull ConstraintLayout navigationLayout,
      @NonNull ConstraintLayout operationView,
      @NonNull ConstraintLayout operationViewFragmentContainer,
      @NonNull LinearLayout operationViewTabbar, @NonNull ConstraintLayout previewContainer,
      @NonNull PreviewPlayerView previewPlayer,
      @NonNull PlayerControlView previewPlayerControlView, @NonNull ConstraintButton shapeButton,
      @NonNull AppCompatImageView shapeButtonIconImageView,
      @NonNull AppCompatTextView shapeButtonTextView, @NonNull Button templateTabButton) {
    this.rootView = rootView;
    this.allLyricsList = allLyricsList;
    this.allLyricsListContainer = allLyricsListContainer;
    this.allLyricsListDownButton = allLyricsListDownButton;
    this.createButton = createButton;
    this.lyricsListLeftButton = lyricsListLeftButton;
    this.lyricsListRightButton = lyricsListRightButton;
    this.lyricsListUpButton = lyricsListUpButton;
    this.lyricsViewPager = lyricsViewPager;
    this.lyricsViewPagerContainer = lyricsViewPagerContainer;
    this.materialTabButton = materialTabButton;
    this.navigationBackButton = navigationBackButton;
    this.navigationLayout = navigationLayout;
    this.operationView = operationView;
    this.operationViewFragmentContainer = operationViewFragmentContainer;
    this.operationViewTabbar = operationViewTabbar;
    this.previewContainer = previewContainer;
    this.previewPlayer = previewPlayer;
    this.previewPlayerControlView = previewPlayerControlView;
    this.shapeButton = shapeButton;
    this.shapeButtonIconImageView = shapeButtonIconImageView;
    this.shapeButtonTextView = shapeButtonTextView;
    this.templateTabButton = templateTabButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root that was passed to bind, typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static CreateMvPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for its layout params; attachToRoot stays false
    // and adding is done by hand below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.create_mv_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, and a null result breaks out of this labeled block
    // with id unchanged, so the code after the block knows exactly which ID failed. For example, a
    // layout missing both create_button and template_tab_button reports create_button, because it
    // is checked fourth and template_tab_button last.
    missingId: {
      id = R.id.all_lyrics_list;
      // The lookup is generic, so the cast to the declared type happens at this assignment. A view
      // that carries the ID but is of another class throws a ClassCastException here rather than
      // the missing-view error.
      RecyclerView allLyricsList = ViewBindings.findChildViewById(rootView, id);
      if (allLyricsList == null) {
        break missingId;
      }

      id = R.id.all_lyrics_list_container;
      // If two views under the root share an ID, the one the search reaches first is bound and the
      // other is ignored.
      ConstraintLayout allLyricsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (allLyricsListContainer == null) {
        break missingId;
      }

      id = R.id.all_lyrics_list_down_button;
      ImageButton allLyricsListDownButton = ViewBindings.findChildViewById(rootView, id);
      if (allLyricsListDownButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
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

      id = R.id.lyrics_list_up_button;
      ImageButton lyricsListUpButton = ViewBindings.findChildViewById(rootView, id);
      if (lyricsListUpButton == null) {
        break missingId;
      }

      id = R.id.lyrics_view_pager;
      ViewPager2 lyricsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lyricsViewPager == null) {
        break missingId;
      }

      id = R.id.lyrics_view_pager_container;
      ConstraintLayout lyricsViewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyricsViewPagerContainer == null) {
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
      // The declared type is a plain LinearLayout, so any LinearLayout subclass with this ID
      // binds, while any other ViewGroup fails the cast.
      LinearLayout operationViewTabbar = ViewBindings.findChildViewById(rootView, id);
      if (operationViewTabbar == null) {
        break missingId;
      }

      id = R.id.preview_container;
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.preview_player;
      PreviewPlayerView previewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayer == null) {
        break missingId;
      }

      id = R.id.preview_player_control_view;
      PlayerControlView previewPlayerControlView = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayerControlView == null) {
        break missingId;
      }

      id = R.id.shape_button;
      // shape_button_icon_image_view and shape_button_text_view are searched from the root like
      // every other ID, so they are found wherever they sit in the tree.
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

      id = R.id.template_tab_button;
      Button templateTabButton = ViewBindings.findChildViewById(rootView, id);
      if (templateTabButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws a
      // ClassCastException even after all 22 children were found.
      return new CreateMvPreviewFragmentBinding((ConstraintLayout) rootView, allLyricsList,
          allLyricsListContainer, allLyricsListDownButton, createButton, lyricsListLeftButton,
          lyricsListRightButton, lyricsListUpButton, lyricsViewPager, lyricsViewPagerContainer,
          materialTabButton, navigationBackButton, navigationLayout, operationView,
          operationViewFragmentContainer, operationViewTabbar, previewContainer, previewPlayer,
          previewPlayerControlView, shapeButton, shapeButtonIconImageView, shapeButtonTextView,
          templateTabButton);
    }
    // Reached only through a break. The numeric ID is converted to its full resource name for the
    // message, and the failure surfaces as a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
