/*
 * Binds the activity_base layout: it inflates the layout or takes an existing root, finds twelve
 * required child views by id, and exposes them as final fields beside the ConstraintLayout root.
 * Both inflate overloads funnel into bind, which checks the ids in a fixed order and stops at the
 * first absent one. A missing view raises a NullPointerException naming that id's resource, and a
 * root that is not a ConstraintLayout fails on the cast.
 */
package tv.solrozo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.base.R;
import tv.solrozo.libraries.ui.view.Container;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final View adContainerHeader;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final AppCompatTextView experienceTextView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final AppCompatTextView loadingTextView;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final Container permissionContainer;

  @NonNull
  public final AppCompatTextView permissionDescriptionTextView;

  @NonNull
  public final AppCompatTextView permissionTitleTextView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull View adContainerHeader,
      @NonNull FrameLayout adFrameLayout, @NonNull AppCompatTextView experienceTextView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar loadingProgressBar,
      @NonNull AppCompatTextView loadingTextView, @NonNull ConstraintLayout loadingView,
      @NonNull Container permissionContainer,
      @NonNull AppCompatTextView permissionDescriptionTextView,
      @NonNull AppCompatTextView permissionTitleTextView, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerHeader = adContainerHeader;
    this.adFrameLayout = adFrameLayout;
    this.experienceTextView = experienceTextView;
    this.fragmentContainer = fragmentContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingTextView = loadingTextView;
    this.loadingView = loadingView;
    this.permissionContainer = permissionContainer;
    this.permissionDescriptionTextView = permissionDescriptionTextView;
    this.permissionTitleTextView = permissionTitleTextView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent generate layout params for the
    // root, while attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, skipping
    // the constructor call.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_header;
      View adContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (adContainerHeader == null) {
        break missingId;
      }

      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.experience_text_view;
      AppCompatTextView experienceTextView = ViewBindings.findChildViewById(rootView, id);
      if (experienceTextView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_text_view;
      AppCompatTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      // Example: if the layout lacks loading_view, the seven lookups above succeed, id is left as
      // R.id.loading_view, and the exception reports that resource name.
      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.permission_container;
      Container permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.permission_description_text_view;
      AppCompatTextView permissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.permission_title_text_view;
      AppCompatTextView permissionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitleTextView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is another view type.
      return new ActivityBaseBinding((ConstraintLayout) rootView, adContainer, adContainerHeader,
          adFrameLayout, experienceTextView, fragmentContainer, loadingProgressBar, loadingTextView,
          loadingView, permissionContainer, permissionDescriptionTextView, permissionTitleTextView,
          videoContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message,
    // and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
