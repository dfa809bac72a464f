/*
 * Typed view holder for the single-work flow screen: a bottom button, a comment animation made of
 * a container, a background, a text view and a user icon, and a FragmentContainerView for a child
 * fragment. Both inflate overloads produce the view tree and hand its root to bind. bind finds all
 * six children by id and wraps them with the root in one immutable object. If any child is
 * missing, bind throws before an object exists, so a caller either gets every reference or none.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainFlowSingleWorkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout commentAnimationBackground;

  @NonNull
  public final ConstraintLayout commentAnimationContainer;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatImageView commentUserIconImageView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Private constructor; instances come only from bind, which has already null-checked every
   * argument.
   */
  private MainFlowSingleWorkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomButton, @NonNull LinearLayout commentAnimationBackground,
      @NonNull ConstraintLayout commentAnimationContainer,
      @NonNull AppCompatTextView commentTextView,
      @NonNull AppCompatImageView commentUserIconImageView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.commentAnimationBackground = commentAnimationBackground;
    this.commentAnimationContainer = commentAnimationContainer;
    this.commentTextView = commentTextView;
    this.commentUserIconImageView = commentUserIconImageView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFlowSingleWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFlowSingleWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. When attachToParent
    // is true it is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.main_flow_single_work_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFlowSingleWorkFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow field order. With the container, background and text view all missing, only
    // comment_animation_background is reported, because its lookup fails first and breaks out.
    missingId: {
      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.comment_animation_background;
      // findChildViewById calls findViewById on each child, so nested views are found too. The
      // background and container need not be direct children of the root.
      LinearLayout commentAnimationBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentAnimationBackground == null) {
        break missingId;
      }

      id = R.id.comment_animation_container;
      ConstraintLayout commentAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentAnimationContainer == null) {
        break missingId;
      }

      id = R.id.comment_text_view;
      AppCompatTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.comment_user_icon_image_view;
      AppCompatImageView commentUserIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIconImageView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // The fragment container must be in the layout when bind runs, even though the fragment
      // placed in it may be added later.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new MainFlowSingleWorkFragmentBinding((ConstraintLayout) rootView, bottomButton,
          commentAnimationBackground, commentAnimationContainer, commentTextView,
          commentUserIconImageView, fragmentContainer);
    }
    // id still holds the failed lookup, and getResourceName expands it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
