/*
 * Wraps the main_main_solrozo_fragment layout so its seventeen required views can be reached as
 * typed fields. Either inflate overload builds the view tree and passes the root to bind. bind
 * looks up each child by id in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. Callers reach the tree through getRoot and the
 * views through the public final fields. The binding keeps no other state, and a missing id ends
 * bind with a NullPointerException that names that id.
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
import tv.solrozo.modules.main.R;

/**
 * Holds direct references to the required views of main_main_solrozo_fragment, so callers skip
 * repeated lookups. Every field is non-null in any instance, because bind throws before
 * construction if a view is absent.
 */
public final class MainMainSolrozoFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers cannot swap the root for another
   * view. It is the same object that was passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final ConstraintLayout chatContainer;

  @NonNull
  public final View chatDotView;

  @NonNull
  public final Button flowButton;

  /**
   * Typed as FragmentContainerView, so this layout can host a child fragment; the binding only
   * holds the reference and runs no fragment transaction itself.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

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
   * Declared as a plain View, so bind accepts whatever view class sits at progress_bar; callers
   * that need type-specific methods must cast it themselves.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final Container progressIndicator;

  @NonNull
  public final Space progressSpace;

  @NonNull
  public final LinearLayout tabbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores each
   * argument unchanged and does no checks of its own.
   */
  private MainMainSolrozoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chatButton, @NonNull ConstraintLayout chatContainer,
      @NonNull View chatDotView, @NonNull Button flowButton,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Button homeButton,
      @NonNull AppCompatTextView ktvActivityView, @NonNull Button ktvButton,
      @NonNull ConstraintLayout ktvContainer, @NonNull Button mineButton,
      @NonNull View mineDotView, @NonNull View progressBar, @NonNull View progressBarBackground,
      @NonNull ConstraintLayout progressBarContainer, @NonNull Container progressIndicator,
      @NonNull Space progressSpace, @NonNull LinearLayout tabbar) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.chatContainer = chatContainer;
    this.chatDotView = chatDotView;
    this.flowButton = flowButton;
    this.fragmentContainer = fragmentContainer;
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

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is created detached, and because there is no
   * parent, the layout parameters declared on the root in XML are not applied.
   */
  @NonNull
  public static MainMainSolrozoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * directly.
   */
  @NonNull
  public static MainMainSolrozoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout root rather than parent.
    // A non-null parent still supplies the root's layout parameters, and attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.main_main_solrozo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also binds a view tree that was inflated elsewhere. rootView must be a ConstraintLayout;
   * otherwise the cast in the constructor call throws ClassCastException, but only after all
   * lookups have passed.
   */
  @NonNull
  public static MainMainSolrozoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a view is absent the error names that view's
      // id rather than an earlier one. Lookups follow the order of the field declarations.
      id = R.id.chat_button;
      // findChildViewById returns null when nothing under rootView has this id. The lookup does
      // not check the view's class, so a view of another class at this id fails with
      // ClassCastException at this assignment.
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
      View chatDotView = ViewBindings.findChildViewById(rootView, id);
      if (chatDotView == null) {
        break missingId;
      }

      id = R.id.flow_button;
      Button flowButton = ViewBindings.findChildViewById(rootView, id);
      if (flowButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      // Reached only when all seventeen lookups have returned non-null.
      return new MainMainSolrozoFragmentBinding((ConstraintLayout) rootView, chatButton,
          chatContainer, chatDotView, flowButton, fragmentContainer, homeButton, ktvActivityView,
          ktvButton, ktvContainer, mineButton, mineDotView, progressBar, progressBarBackground,
          progressBarContainer, progressIndicator, progressSpace, tabbar);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing R.id.tabbar gives a name ending in id/tabbar, so the message ends in ":id/tabbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
