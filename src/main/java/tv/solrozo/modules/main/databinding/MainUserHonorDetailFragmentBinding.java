/*
 * Wraps the view tree of the main_user_honor_detail_fragment layout in an object with one typed
 * field per child view. Both inflate overloads build the tree and hand its root to bind. bind
 * looks up 23 child views by id and either builds the holder or throws an exception naming the
 * first id it could not find. Callers therefore get either a fully populated binding or an
 * exception, never a partly filled instance. The root ConstraintLayout is kept private and is
 * reached only through getRoot.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

/**
 * Each public field is final and is set once in the constructor, so a binding always points at the
 * views of the one tree it was built from; rebinding a new tree means calling bind or inflate
 * again.
 */
public final class MainUserHonorDetailFragmentBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * under that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final RecyclerView activityMedalRecyclerView;

  @NonNull
  public final AppCompatTextView activityMedalTextView;

  @NonNull
  public final RecyclerView activityRecordRecyclerView;

  @NonNull
  public final LinearLayout activityRecordTitleContainer;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final ConstraintLayout honorDetailNavigatorBar;

  @NonNull
  public final NestedScrollView honorDetailScrollView;

  @NonNull
  public final ConstraintLayout kgContainer;

  @NonNull
  public final RecyclerView kgMedalRecyclerView;

  @NonNull
  public final AppCompatTextView kgMedalTextView;

  @NonNull
  public final AppCompatImageView kgQuestionImageView;

  @NonNull
  public final AppCompatTextView kgQuestionTextView;

  @NonNull
  public final ConstraintLayout levelContainer;

  @NonNull
  public final RecyclerView levelMedalRecyclerView;

  @NonNull
  public final AppCompatTextView levelMedalTextView;

  @NonNull
  public final AppCompatTextView moreActivityRecordTextView;

  @NonNull
  public final ConstraintLayout mvContainer;

  @NonNull
  public final RecyclerView mvMedalRecyclerView;

  @NonNull
  public final AppCompatTextView mvMedalTextView;

  @NonNull
  public final AppCompatImageView mvQuestionImageView;

  @NonNull
  public final AppCompatTextView mvQuestionTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainUserHonorDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityContainer, @NonNull RecyclerView activityMedalRecyclerView,
      @NonNull AppCompatTextView activityMedalTextView,
      @NonNull RecyclerView activityRecordRecyclerView,
      @NonNull LinearLayout activityRecordTitleContainer,
      @NonNull AppCompatImageView closeImageView,
      @NonNull ConstraintLayout honorDetailNavigatorBar,
      @NonNull NestedScrollView honorDetailScrollView, @NonNull ConstraintLayout kgContainer,
      @NonNull RecyclerView kgMedalRecyclerView, @NonNull AppCompatTextView kgMedalTextView,
      @NonNull AppCompatImageView kgQuestionImageView, @NonNull AppCompatTextView kgQuestionTextView,
      @NonNull ConstraintLayout levelContainer, @NonNull RecyclerView levelMedalRecyclerView,
      @NonNull AppCompatTextView levelMedalTextView,
      @NonNull AppCompatTextView moreActivityRecordTextView,
      @NonNull ConstraintLayout mvContainer, @NonNull RecyclerView mvMedalRecyclerView,
      @NonNull AppCompatTextView mvMedalTextView, @NonNull AppCompatImageView mvQuestionImageView,
      @NonNull AppCompatTextView mvQuestionTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityMedalRecyclerView = activityMedalRecyclerView;
    this.activityMedalTextView = activityMedalTextView;
    this.activityRecordRecyclerView = activityRecordRecyclerView;
    this.activityRecordTitleContainer = activityRecordTitleContainer;
    this.closeImageView = closeImageView;
    this.honorDetailNavigatorBar = honorDetailNavigatorBar;
    this.honorDetailScrollView = honorDetailScrollView;
    this.kgContainer = kgContainer;
    this.kgMedalRecyclerView = kgMedalRecyclerView;
    this.kgMedalTextView = kgMedalTextView;
    this.kgQuestionImageView = kgQuestionImageView;
    this.kgQuestionTextView = kgQuestionTextView;
    this.levelContainer = levelContainer;
    this.levelMedalRecyclerView = levelMedalRecyclerView;
    this.levelMedalTextView = levelMedalTextView;
    this.moreActivityRecordTextView = moreActivityRecordTextView;
    this.mvContainer = mvContainer;
    this.mvMedalRecyclerView = mvMedalRecyclerView;
    this.mvMedalTextView = mvMedalTextView;
    this.mvQuestionImageView = mvQuestionImageView;
    this.mvQuestionTextView = mvQuestionTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root of the bound tree. After the one-argument inflate this view has no parent
   * yet, so the caller must attach it, for example by returning it from a fragment's view-creation
   * callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot build layout params for the root and ignores
   * the root element's layout attributes; use the three-argument form when a container is known.
   */
  @NonNull
  public static MainUserHonorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserHonorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the inflated view itself rather than the parent. The parent, when given, still lets
    // LayoutInflater create layout params for that root.
    View root = inflater.inflate(R.layout.main_user_honor_detail_fragment, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new tree even when it was attached, so a layout that lacks any required
    // id fails here rather than later when a field is used.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, such as a fragment's existing view. rootView must be
   * a ConstraintLayout, or the cast in the return statement throws a ClassCastException, and that
   * happens only after all 23 lookups have succeeded.
   */
  @NonNull
  public static MainUserHonorDetailFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block is the failure path. Each failed lookup breaks out with id still holding
    // the id just tried. The success path returns from inside the block, so the code after it runs
    // only when a view is missing.
    missingId: {
      id = R.id.activity_container;
      // findChildViewById is generic, so the local variable's declared type fixes the cast. A view
      // that has the right id but a different class throws a ClassCastException here instead of
      // yielding null.
      ConstraintLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.activity_medal_recycler_view;
      RecyclerView activityMedalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityMedalRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_medal_text_view;
      AppCompatTextView activityMedalTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMedalTextView == null) {
        break missingId;
      }

      id = R.id.activity_record_recycler_view;
      RecyclerView activityRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_record_title_container;
      LinearLayout activityRecordTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityRecordTitleContainer == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.honor_detail_navigator_bar;
      ConstraintLayout honorDetailNavigatorBar = ViewBindings.findChildViewById(rootView, id);
      if (honorDetailNavigatorBar == null) {
        break missingId;
      }

      id = R.id.honor_detail_scroll_view;
      NestedScrollView honorDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (honorDetailScrollView == null) {
        break missingId;
      }

      id = R.id.kg_container;
      ConstraintLayout kgContainer = ViewBindings.findChildViewById(rootView, id);
      if (kgContainer == null) {
        break missingId;
      }

      id = R.id.kg_medal_recycler_view;
      RecyclerView kgMedalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kgMedalRecyclerView == null) {
        break missingId;
      }

      id = R.id.kg_medal_text_view;
      AppCompatTextView kgMedalTextView = ViewBindings.findChildViewById(rootView, id);
      if (kgMedalTextView == null) {
        break missingId;
      }

      id = R.id.kg_question_image_view;
      AppCompatImageView kgQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (kgQuestionImageView == null) {
        break missingId;
      }

      id = R.id.kg_question_text_view;
      AppCompatTextView kgQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (kgQuestionTextView == null) {
        break missingId;
      }

      id = R.id.level_container;
      ConstraintLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.level_medal_recycler_view;
      RecyclerView levelMedalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelMedalRecyclerView == null) {
        break missingId;
      }

      id = R.id.level_medal_text_view;
      AppCompatTextView levelMedalTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelMedalTextView == null) {
        break missingId;
      }

      id = R.id.more_activity_record_text_view;
      AppCompatTextView moreActivityRecordTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreActivityRecordTextView == null) {
        break missingId;
      }

      id = R.id.mv_container;
      ConstraintLayout mvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mvContainer == null) {
        break missingId;
      }

      id = R.id.mv_medal_recycler_view;
      RecyclerView mvMedalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mvMedalRecyclerView == null) {
        break missingId;
      }

      id = R.id.mv_medal_text_view;
      AppCompatTextView mvMedalTextView = ViewBindings.findChildViewById(rootView, id);
      if (mvMedalTextView == null) {
        break missingId;
      }

      id = R.id.mv_question_image_view;
      AppCompatImageView mvQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (mvQuestionImageView == null) {
        break missingId;
      }

      id = R.id.mv_question_text_view;
      AppCompatTextView mvQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mvQuestionTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbouring parameters share a type, so a swap would still compile and would silently
      // bind the wrong views.
      return new MainUserHonorDetailFragmentBinding((ConstraintLayout) rootView, activityContainer,
          activityMedalRecyclerView, activityMedalTextView, activityRecordRecyclerView,
          activityRecordTitleContainer, closeImageView, honorDetailNavigatorBar,
          honorDetailScrollView, kgContainer, kgMedalRecyclerView, kgMedalTextView,
          kgQuestionImageView, kgQuestionTextView, levelContainer, levelMedalRecyclerView,
          levelMedalTextView, moreActivityRecordTextView, mvContainer, mvMedalRecyclerView,
          mvMedalTextView, mvQuestionImageView, mvQuestionTextView, titleTextView);
    }
    // Turns the numeric id into its resource name for the message. For example, if kg_container is
    // absent, the first eight lookups succeed and the ninth breaks out with id set to
    // R.id.kg_container. The message then names that resource in the form package:id/kg_container.
    String missingId = rootView.getResources().getResourceName(id);
    // The view is missing from the layout, not null through a caller's mistake, but it is reported
    // as a NullPointerException so that it matches a null view reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
