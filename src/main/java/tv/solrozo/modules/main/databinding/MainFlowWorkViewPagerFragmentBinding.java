/*
 * Binds the work view-pager fragment layout, exposing a login prompt (button, hint, icon, title
 * and their container) alongside a ViewPager2 for videos. inflate creates the layout, optionally
 * attaches it, and passes the root to bind. bind resolves all six children by id before building
 * the holder. The first missing child aborts binding with an exception naming its id, so a
 * returned binding always has every field set.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainFlowWorkViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final AppCompatTextView loginHintTextView;

  @NonNull
  public final AppCompatImageView loginIconImageView;

  @NonNull
  public final AppCompatTextView loginTitleTextView;

  @NonNull
  public final ConstraintLayout loginViewContainer;

  @NonNull
  public final ViewPager2 videoViewPager;

  /**
   * Reachable only from bind, after all six views have been found.
   */
  private MainFlowWorkViewPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginButton, @NonNull AppCompatTextView loginHintTextView,
      @NonNull AppCompatImageView loginIconImageView,
      @NonNull AppCompatTextView loginTitleTextView,
      @NonNull ConstraintLayout loginViewContainer, @NonNull ViewPager2 videoViewPager) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginHintTextView = loginHintTextView;
    this.loginIconImageView = loginIconImageView;
    this.loginTitleTextView = loginTitleTextView;
    this.loginViewContainer = loginViewContainer;
    this.videoViewPager = videoViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFlowWorkViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFlowWorkViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's root, not parent, which keeps bind working on the
    // right tree; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.main_flow_work_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFlowWorkViewPagerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup so that the exception after a break names the view that
    // failed.
    missingId: {
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_hint_text_view;
      AppCompatTextView loginHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginHintTextView == null) {
        break missingId;
      }

      id = R.id.login_icon_image_view;
      AppCompatImageView loginIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginIconImageView == null) {
        break missingId;
      }

      id = R.id.login_title_text_view;
      AppCompatTextView loginTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTextView == null) {
        break missingId;
      }

      id = R.id.login_view_container;
      // loginViewContainer is a ConstraintLayout inside the root, found by id, while the root
      // itself is cast separately below.
      ConstraintLayout loginViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginViewContainer == null) {
        break missingId;
      }

      id = R.id.video_view_pager;
      // R.id values are shared across a module's layouts, so this same video_view_pager id
      // identifies a different view in each layout that declares it; the lookup only searches this
      // root's children.
      ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPager == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root; other root types throw
      // ClassCastException.
      return new MainFlowWorkViewPagerFragmentBinding((ConstraintLayout) rootView, loginButton,
          loginHintTextView, loginIconImageView, loginTitleTextView, loginViewContainer,
          videoViewPager);
    }
    // Reached only through a break; the message carries the first missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
