/*
 * Wraps one inflated screen layout and hands out typed references to twenty-three views inside it,
 * each found once by id. Control runs from either inflate overload, which builds the view tree,
 * into bind, which resolves each child in a fixed order and then calls the private constructor. If
 * any lookup comes back null, bind stops at that view and throws, so an instance exists only when
 * every listed view was found. All references are final and set at construction, so a binding
 * stays tied to the one tree it was built from.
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

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete binding type.
 */
public final class CreateVlogPreviewFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself; it is private and reached only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null once construction finishes, because bind refuses
   * to build an instance while any of them is missing.
   */
  @NonNull
  public final RecyclerView allTextList;

  @NonNull
  public final ConstraintLayout allTextListContainer;

  @NonNull
  public final ImageButton allTextListDownButton;

  @NonNull
  public final Button audioTabButton;

  @NonNull
  public final Button createButton;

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

  @NonNull
  public final ImageButton textListLeftButton;

  @NonNull
  public final ImageButton textListRightButton;

  @NonNull
  public final ImageButton textListUpButton;

  @NonNull
  public final ViewPager2 textViewPager;

  @NonNull
  public final ConstraintLayout textViewPagerContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private CreateVlogPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allTextList, @NonNull ConstraintLayout allTextListContainer,
      @NonNull ImageButton allTextListDownButton, @NonNull Button audioTabButton,
      @NonNull Button createButton, @NonNull Button materialTabButton,
      @NonNull ImageButton navigationBackButton, @NonNull ConstraintLayout navigationLayout,
      @NonNull ConstraintLayout operationView,
      @NonNull ConstraintLayout operationViewFragmentContainer,
      @NonNull LinearLayout operationViewTabbar, @NonNull ConstraintLayout previewContainer,
      @NonNull PreviewPlayerView previewPlayer,
      @NonNull PlayerControlView previewPlayerControlView,
      @NonNull ConstraintButton shapeButton, @NonNull AppCompatImageView shapeButtonIconImageView,
      @NonNull AppCompatTextView shapeButtonTextView, @NonNull Button templateTabButton,
      @NonNull ImageButton textListLeftButton, @NonNull ImageButton textListRightButton,
      @NonNull ImageButton textListUpButton, @NonNull ViewPager2 textViewPager,
      @NonNull ConstraintLayout textViewPagerContainer) {
    this.rootView = rootView;
    this.allTextList = allTextList;
    this.allTextListContainer = allTextListContainer;
    this.allTextListDownButton = allTextListDownButton;
    this.audioTabButton = audioTabButton;
    this.createButton = createButton;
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
    this.textListLeftButton = textListLeftButton;
    this.textListRightButton = textListRightButton;
    this.textListUpButton = textListUpButton;
    this.textViewPager = textViewPager;
    this.textViewPagerContainer = textViewPagerContainer;
  }

  /**
   * Returns the same root view that bind received, so changes made through it show in the
   * displayed tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; without a parent the inflater has no
   * ViewGroup from which to build the root's layout parameters.
   */
  @NonNull
  public static CreateVlogPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null,
   * because the root is added to it directly.
   */
  @NonNull
  public static CreateVlogPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attaching is wanted: the parent still supplies layout
    // parameters, but inflate then returns the new root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.create_vlog_preview_fragment, parent, false);
    // Attaching happens only after inflation, as a separate addView, so the root is appended as
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in the fixed order below and builds the binding;
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static CreateVlogPreviewFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup it still names the
    // view that was missing.
    int id;
    // A labelled block: any failed lookup breaks out of it to the error path below, skipping the
    // remaining lookups and the constructor call.
    missingId: {
      id = R.id.all_text_list;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when no view carries the id.
      RecyclerView allTextList = ViewBindings.findChildViewById(rootView, id);
      if (allTextList == null) {
        // Breaking here leaves id set to all_text_list's id, which the error path then reports.
        break missingId;
      }

      id = R.id.all_text_list_container;
      ConstraintLayout allTextListContainer = ViewBindings.findChildViewById(rootView, id);
      if (allTextListContainer == null) {
        break missingId;
      }

      id = R.id.all_text_list_down_button;
      ImageButton allTextListDownButton = ViewBindings.findChildViewById(rootView, id);
      if (allTextListDownButton == null) {
        break missingId;
      }

      id = R.id.audio_tab_button;
      Button audioTabButton = ViewBindings.findChildViewById(rootView, id);
      if (audioTabButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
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

      id = R.id.text_list_left_button;
      ImageButton textListLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (textListLeftButton == null) {
        break missingId;
      }

      id = R.id.text_list_right_button;
      ImageButton textListRightButton = ViewBindings.findChildViewById(rootView, id);
      if (textListRightButton == null) {
        break missingId;
      }

      id = R.id.text_list_up_button;
      ImageButton textListUpButton = ViewBindings.findChildViewById(rootView, id);
      if (textListUpButton == null) {
        break missingId;
      }

      id = R.id.text_view_pager;
      ViewPager2 textViewPager = ViewBindings.findChildViewById(rootView, id);
      if (textViewPager == null) {
        break missingId;
      }

      id = R.id.text_view_pager_container;
      ConstraintLayout textViewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewPagerContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the argument order must match the
      // constructor's parameter order, since several parameters share a type, such as the Button
      // ones, and a swap would still compile.
      return new CreateVlogPreviewFragmentBinding((ConstraintLayout) rootView, allTextList,
          allTextListContainer, allTextListDownButton, audioTabButton, createButton,
          materialTabButton, navigationBackButton, navigationLayout, operationView,
          operationViewFragmentContainer, operationViewTabbar, previewContainer, previewPlayer,
          previewPlayerControlView, shapeButton, shapeButtonIconImageView, shapeButtonTextView,
          templateTabButton, textListLeftButton, textListRightButton, textListUpButton,
          textViewPager, textViewPagerContainer);
    }
    // Turns the failed id into its resource name for the message; for example, if both
    // all_text_list and create_button were absent, id still holds the first, because the lookups
    // stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the missing id's name, so the
    // caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
