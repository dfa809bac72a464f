/*
 * Declares the data binding type for the single video player fragment layout. It gives final
 * references to the like, comment, flower and share controls and their counters, the user avatar,
 * follow and level views, the tag buttons, the cover and pause images, the loading indicator and
 * the player container. The class is abstract and does no lookups of its own. Its static inflate
 * and bind methods delegate to ViewDataBinding, which returns a concrete instance built through
 * this constructor. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * the overloads that take a component are deprecated.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.libraries.ui.view.ToggleButton;

public abstract class ComponentsSingleVideoPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Container borderContainer;

  @NonNull
  public final ImageButton commentButton;

  @NonNull
  public final AppCompatTextView commentCountTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ImageButton flowerButton;

  @NonNull
  public final AppCompatTextView flowerCountTextView;

  /**
   * Unlike most views here, this one is marked Nullable, so it may be absent from the bound tree
   * and must be null-checked before use. The same applies to fullscreenImageView, recoverButton
   * and recoverContainer.
   */
  @Nullable
  public final Container fullscreenContainer;

  @Nullable
  public final AppCompatImageView fullscreenImageView;

  @NonNull
  public final ToggleButton likeButton;

  @NonNull
  public final AppCompatTextView likeCountTextView;

  @NonNull
  public final LinearLayout operationContainer;

  @NonNull
  public final AppCompatImageView pauseIconImageView;

  /**
   * recoverButton and recoverContainer are separate nullable fields, so check each one rather than
   * inferring one from the other.
   */
  @Nullable
  public final Button recoverButton;

  @Nullable
  public final Container recoverContainer;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final AppCompatTextView shareCountTextView;

  @NonNull
  public final Button tag1Button;

  @NonNull
  public final Button tag2Button;

  @NonNull
  public final ImageButton userFollowButton;

  @NonNull
  public final ImageButton userIconButton;

  @NonNull
  public final AppCompatImageView userLevelImageView;

  /**
   * The animated level view sits alongside the plain userLevelImageView, and both are always
   * present.
   */
  @NonNull
  public final SVGAImageView userLevelSvgaImageView;

  @NonNull
  public final ProgressBar videoLoadingView;

  @NonNull
  public final ConstraintLayout videoPlayerViewContainer;

  /**
   * The views arrive already resolved, so this constructor only stores them. _localFieldCount
   * tells ViewDataBinding how many observable local fields to track.
   */
  public ComponentsSingleVideoPlayerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Container borderContainer, ImageButton commentButton,
      AppCompatTextView commentCountTextView, AppCompatImageView coverImageView,
      ImageButton flowerButton, AppCompatTextView flowerCountTextView,
      Container fullscreenContainer, AppCompatImageView fullscreenImageView, ToggleButton likeButton,
      AppCompatTextView likeCountTextView, LinearLayout operationContainer,
      AppCompatImageView pauseIconImageView, Button recoverButton, Container recoverContainer,
      ImageButton shareButton, AppCompatTextView shareCountTextView, Button tag1Button,
      Button tag2Button, ImageButton userFollowButton, ImageButton userIconButton,
      AppCompatImageView userLevelImageView, SVGAImageView userLevelSvgaImageView,
      ProgressBar videoLoadingView, ConstraintLayout videoPlayerViewContainer) {
    // The superclass stores the component and root and sets up one observer slot per local field
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderContainer = borderContainer;
    this.commentButton = commentButton;
    this.commentCountTextView = commentCountTextView;
    this.coverImageView = coverImageView;
    this.flowerButton = flowerButton;
    this.flowerCountTextView = flowerCountTextView;
    this.fullscreenContainer = fullscreenContainer;
    this.fullscreenImageView = fullscreenImageView;
    this.likeButton = likeButton;
    this.likeCountTextView = likeCountTextView;
    this.operationContainer = operationContainer;
    this.pauseIconImageView = pauseIconImageView;
    this.recoverButton = recoverButton;
    this.recoverContainer = recoverContainer;
    this.shareButton = shareButton;
    this.shareCountTextView = shareCountTextView;
    this.tag1Button = tag1Button;
    this.tag2Button = tag2Button;
    this.userFollowButton = userFollowButton;
    this.userIconButton = userIconButton;
    this.userLevelImageView = userLevelImageView;
    this.userLevelSvgaImageView = userLevelSvgaImageView;
    this.videoLoadingView = videoLoadingView;
    this.videoPlayerViewContainer = videoPlayerViewContainer;
  }

  @NonNull
  public static ComponentsSingleVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is whatever
    // DataBindingUtil.setDefaultComponent last set and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentsSingleVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attachToRoot goes straight to inflation, so a true value
    // with a non-null root attaches the layout during inflation.
    return ViewDataBinding.<ComponentsSingleVideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.components_single_video_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentsSingleVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout attributes on the root element are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentsSingleVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag match the parentless overload above. Only the component
    // differs.
    return ViewDataBinding.<ComponentsSingleVideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.components_single_video_player_fragment, null, false, component);
  }

  /**
   * The result comes straight from ViewDataBinding.bind through the overload below, using the
   * default component.
   */
  public static ComponentsSingleVideoPlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentsSingleVideoPlayerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind uses this layout id to pick the binding for the view, and the cast
    // narrows the result to this abstract type.
    return (ComponentsSingleVideoPlayerFragmentBinding)bind(component, view, R.layout.components_single_video_player_fragment);
  }
}
