/*
 * Binds a main_main_fragment tree rooted at a ConstraintLayout to nine required children: a
 * FrameLayout container, a LinearLayout tabbar, an ImageButton, and two ConstraintButtons, each
 * paired with an icon image view and a text view. inflate and bind follow the same order as the
 * other bindings here. They inflate the layout without attaching, attach if asked, then look up
 * each child and throw on the first missing one. The instance holds only view references and keeps
 * no other state.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.ConstraintButton;
import tv.solrozo.library.ui.ImageButton;
import tv.solrozo.main.main.R;

public final class MainMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton createButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintButton homeButton;

  @NonNull
  public final AppCompatImageView homeButtonIcon;

  @NonNull
  public final AppCompatTextView homeButtonText;

  @NonNull
  public final ConstraintButton mineButton;

  @NonNull
  public final AppCompatImageView mineButtonIcon;

  @NonNull
  public final AppCompatTextView mineButtonText;

  /**
   * Shares the id R.id.tabbar with MainHomeFragmentBinding, where it is typed HomeTabbar. Here it
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout tabbar;

  private MainMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton createButton, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintButton homeButton, @NonNull AppCompatImageView homeButtonIcon,
      @NonNull AppCompatTextView homeButtonText, @NonNull ConstraintButton mineButton,
      @NonNull AppCompatImageView mineButtonIcon, @NonNull AppCompatTextView mineButtonText,
      @NonNull LinearLayout tabbar) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.fragmentContainer = fragmentContainer;
    this.homeButton = homeButton;
    this.homeButtonIcon = homeButtonIcon;
    this.homeButtonText = homeButtonText;
    this.mineButton = mineButton;
    this.mineButtonIcon = mineButtonIcon;
    this.mineButtonText = mineButtonText;
    this.tabbar = tabbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root, not the parent, because attachToRoot is false. If attachToParent
    // is true and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // create_button is also an id in main_main_quick_create_popup_view, where it is typed
      // Button. Here the view must be an ImageButton, or this assignment throws
      // ClassCastException.
      id = R.id.create_button;
      ImageButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The home and mine groups are resolved as six independent ids. The icon and text are not
      // looked up inside their button, so they can sit anywhere under the root.
      id = R.id.home_button;
      ConstraintButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.home_button_icon;
      AppCompatImageView homeButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonIcon == null) {
        break missingId;
      }

      id = R.id.home_button_text;
      AppCompatTextView homeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonText == null) {
        break missingId;
      }

      id = R.id.mine_button;
      ConstraintButton mineButton = ViewBindings.findChildViewById(rootView, id);
      if (mineButton == null) {
        break missingId;
      }

      id = R.id.mine_button_icon;
      AppCompatImageView mineButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineButtonIcon == null) {
        break missingId;
      }

      id = R.id.mine_button_text;
      AppCompatTextView mineButtonText = ViewBindings.findChildViewById(rootView, id);
      if (mineButtonText == null) {
        break missingId;
      }

      id = R.id.tabbar;
      LinearLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new MainMainFragmentBinding((ConstraintLayout) rootView, createButton, fragmentContainer,
          homeButton, homeButtonIcon, homeButtonText, mineButton, mineButtonIcon, mineButtonText,
          tabbar);
    }
    // If both mine_button_icon and tabbar are absent, only mine_button_icon is named, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
