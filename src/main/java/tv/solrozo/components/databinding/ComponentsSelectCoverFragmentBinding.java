/*
 * Holds typed references to the views of the components_select_cover_fragment layout, so callers
 * do not have to look up each id themselves. Callers get an instance from an inflate method, which
 * inflates the layout and passes the new root to bind, or they call bind on a root that is already
 * inflated. bind resolves all eight child views or throws, and getRoot returns the
 * ConstraintLayout that holds them. Every field is final and set once, so a binding stays tied to
 * the view tree it was built from.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.NavigationBar;

public final class ComponentsSelectCoverFragmentBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, whose return type is the
   * ConstraintLayout that bind cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container dragView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Button photoButton;

  @NonNull
  public final Container seekBarContainer;

  @NonNull
  public final LinearLayout thumbnailContainer;

  @NonNull
  public final NavigationBar topBar;

  @NonNull
  public final ProgressBar videoLoadingView;

  @NonNull
  public final ConstraintLayout videoPlayerViewContainer;

  private ComponentsSelectCoverFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container dragView, @NonNull Button finishButton, @NonNull Button photoButton,
      @NonNull Container seekBarContainer, @NonNull LinearLayout thumbnailContainer,
      @NonNull NavigationBar topBar, @NonNull ProgressBar videoLoadingView,
      @NonNull ConstraintLayout videoPlayerViewContainer) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.finishButton = finishButton;
    this.photoButton = photoButton;
    this.seekBarContainer = seekBarContainer;
    this.thumbnailContainer = thumbnailContainer;
    this.topBar = topBar;
    this.videoLoadingView = videoLoadingView;
    this.videoPlayerViewContainer = videoPlayerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsSelectCoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and layout attributes on its root element are
    // not applied, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSelectCoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // always false here and happens through addView below, so the inflated layout root is returned
    // rather than the parent.
    View root = inflater.inflate(R.layout.components_select_cover_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ComponentsSelectCoverFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, so when several are missing only the first is named in the
    // error, for example drag_view ahead of top_bar.
    missingId: {
      id = R.id.drag_view;
      // findChildViewById searches beneath rootView and returns null when no descendant carries
      // the id.
      Container dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.photo_button;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.seek_bar_container;
      Container seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      LinearLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      ProgressBar videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      id = R.id.video_player_view_container;
      ConstraintLayout videoPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerViewContainer == null) {
        break missingId;
      }

      // This line runs only when all eight lookups succeeded. The cast throws ClassCastException
      // if the root of the bound tree is not a ConstraintLayout.
      return new ComponentsSelectCoverFragmentBinding((ConstraintLayout) rootView, dragView,
          finishButton, photoButton, seekBarContainer, thumbnailContainer, topBar,
          videoLoadingView, videoPlayerViewContainer);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
