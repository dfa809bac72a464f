/*
 * Binds the main fragment layout: a ConstraintLayout root holding a fragment container, a tab bar
 * with chat, home, ktv and mine buttons and their containers, a create button, guide views and
 * progress views. The inflate overloads create the tree from R.layout.main_main_fragment and pass
 * the root to bind. bind looks up all twenty-two children in the fixed order of its body and
 * builds the binding only if each is found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.main.R;

/**
 * All view fields are final and set once by the private constructor, so a binding never points at
 * a different view.
 */
public final class MainMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final ConstraintLayout chatContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View chatDotView;

  /**
   * This ImageButton is the library's own type, not the platform widget, as the import shows.
   */
  @NonNull
  public final ImageButton createButton;

  /**
   * A FragmentContainerView hosts fragments added to it by id, so fragment transactions can target
   * this view.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final ImageButton guideCreateButton;

  @NonNull
  public final AppCompatTextView guideLine1TextView;

  @NonNull
  public final AppCompatTextView guideLine2TextView;

  @NonNull
  public final ConstraintLayout guideTextContainer;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final AppCompatTextView ktvActivityView;

  @NonNull
  public final Button ktvButton;

  @NonNull
  public final ConstraintLayout ktvContainer;

  @NonNull
  public final Button mineButton;

  @NonNull
  public final View mineDotView;

  /**
   * Declared as a plain View rather than a ProgressBar, so callers can only use View methods on
   * it.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final Container progressIndicator;

  /**
   * Space is the platform widget that draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space progressSpace;

  @NonNull
  public final LinearLayout tabbar;

  /**
   * Arguments arrive in the same order as the fields; bind must pass them in this order, since
   * several share a type and a swap would still compile.
   */
  private MainMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button chatButton,
      @NonNull ConstraintLayout chatContainer, @NonNull View chatDotView,
      @NonNull ImageButton createButton, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ConstraintLayout guideContainer, @NonNull ImageButton guideCreateButton,
      @NonNull AppCompatTextView guideLine1TextView, @NonNull AppCompatTextView guideLine2TextView,
      @NonNull ConstraintLayout guideTextContainer, @NonNull Button homeButton,
      @NonNull AppCompatTextView ktvActivityView, @NonNull Button ktvButton,
      @NonNull ConstraintLayout ktvContainer, @NonNull Button mineButton,
      @NonNull View mineDotView, @NonNull View progressBar, @NonNull View progressBarBackground,
      @NonNull ConstraintLayout progressBarContainer, @NonNull Container progressIndicator,
      @NonNull Space progressSpace, @NonNull LinearLayout tabbar) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.chatContainer = chatContainer;
    this.chatDotView = chatDotView;
    this.createButton = createButton;
    this.fragmentContainer = fragmentContainer;
    this.guideContainer = guideContainer;
    this.guideCreateButton = guideCreateButton;
    this.guideLine1TextView = guideLine1TextView;
    this.guideLine2TextView = guideLine2TextView;
    this.guideTextContainer = guideTextContainer;
    this.homeButton = homeButton;
    this.ktvActivityView = ktvActivityView;
    this.ktvButton = ktvButton;
    this.ktvContainer = ktvContainer;
    this.mineButton = mineButton;
    this.mineDotView = mineDotView;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.progressBarContainer = progressBarContainer;
    this.progressIndicator = progressIndicator;
    this.progressSpace = progressSpace;
    this.tabbar = tabbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returns detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done by addView when
    // the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMainFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the failing view. If
    // chat_button and chat_container are found but chat_dot_view is not, the message names
    // chat_dot_view and the nineteen later lookups never run.
    missingId: {
      id = R.id.chat_button;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chat_container;
      ConstraintLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.chat_dot_view;
      // Looked up as a plain View, so any view type with this id is accepted here.
      View chatDotView = ViewBindings.findChildViewById(rootView, id);
      if (chatDotView == null) {
        break missingId;
      }

      id = R.id.create_button;
      ImageButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // If another view type carries this id, the assignment throws ClassCastException rather than
      // breaking out.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guide_container;
      ConstraintLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guide_create_button;
      ImageButton guideCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (guideCreateButton == null) {
        break missingId;
      }

      id = R.id.guide_line1_text_view;
      AppCompatTextView guideLine1TextView = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1TextView == null) {
        break missingId;
      }

      id = R.id.guide_line2_text_view;
      AppCompatTextView guideLine2TextView = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2TextView == null) {
        break missingId;
      }

      id = R.id.guide_text_container;
      ConstraintLayout guideTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideTextContainer == null) {
        break missingId;
      }

      id = R.id.home_button;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.ktv_activity_view;
      AppCompatTextView ktvActivityView = ViewBindings.findChildViewById(rootView, id);
      if (ktvActivityView == null) {
        break missingId;
      }

      id = R.id.ktv_button;
      Button ktvButton = ViewBindings.findChildViewById(rootView, id);
      if (ktvButton == null) {
        break missingId;
      }

      id = R.id.ktv_container;
      ConstraintLayout ktvContainer = ViewBindings.findChildViewById(rootView, id);
      if (ktvContainer == null) {
        break missingId;
      }

      id = R.id.mine_button;
      Button mineButton = ViewBindings.findChildViewById(rootView, id);
      if (mineButton == null) {
        break missingId;
      }

      id = R.id.mine_dot_view;
      View mineDotView = ViewBindings.findChildViewById(rootView, id);
      if (mineDotView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Also taken as a plain View, so any widget type satisfies this lookup.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // Container comes from the library's view package, like Button and ImageButton, so the
      // layout must declare that class for this id.
      Container progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_space;
      Space progressSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressSpace == null) {
        break missingId;
      }

      id = R.id.tabbar;
      LinearLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root view is of another
      // type. All twenty-two lookups have succeeded by this point.
      return new MainMainFragmentBinding((ConstraintLayout) rootView, chatButton, chatContainer,
          chatDotView, createButton, fragmentContainer, guideContainer, guideCreateButton,
          guideLine1TextView, guideLine2TextView, guideTextContainer, homeButton,
          ktvActivityView, ktvButton, ktvContainer, mineButton, mineDotView, progressBar,
          progressBarBackground, progressBarContainer, progressIndicator, progressSpace, tabbar);
    }
    // The full resource name of the failing id is resolved from the view's Resources for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
