/*
 * Binds the share screen layout, rooted in a ConstraintLayout, to typed fields for twelve child
 * views. These are the ad group, the close and voice images, the ad frame, the cover button and
 * image, the finish button, three progress containers with their text view, and the top navigation
 * bar. Inflation creates the layout and hands its root to bind, which resolves each view by id in
 * declaration order. The binding is built only when all twelve are present; otherwise a
 * NullPointerException names the first missing id.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateShareActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is looked up by id like any other view, so it must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Group adGroup;

  @NonNull
  public final Button coverButton;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ImageView imageCloseAd;

  @NonNull
  public final ImageView imageVoice;

  /**
   * progressBackground, progressBar and progressContainer share the Container type, so only their
   * ids tell them apart. Swapping them in the constructor call would still compile.
   */
  @NonNull
  public final Container progressBackground;

  @NonNull
  public final Container progressBar;

  @NonNull
  public final Container progressContainer;

  @NonNull
  public final AppCompatTextView progressTextView;

  @NonNull
  public final NavigationBar topBar;

  @NonNull
  public final FrameLayout vipAdFramelayout;

  private SolrozoCreateShareActivityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group adGroup, @NonNull Button coverButton,
      @NonNull AppCompatImageView coverImageView, @NonNull Button finishButton,
      @NonNull ImageView imageCloseAd, @NonNull ImageView imageVoice,
      @NonNull Container progressBackground, @NonNull Container progressBar,
      @NonNull Container progressContainer, @NonNull AppCompatTextView progressTextView,
      @NonNull NavigationBar topBar, @NonNull FrameLayout vipAdFramelayout) {
    this.rootView = rootView;
    this.adGroup = adGroup;
    this.coverButton = coverButton;
    this.coverImageView = coverImageView;
    this.finishButton = finishButton;
    this.imageCloseAd = imageCloseAd;
    this.imageVoice = imageVoice;
    this.progressBackground = progressBackground;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressTextView = progressTextView;
    this.topBar = topBar;
    this.vipAdFramelayout = vipAdFramelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateShareActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateShareActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only below. An
    // attachToParent of true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.solrozo_create_share_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateShareActivityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in order, and each failure breaks out with id still set to that view.
    // If only vip_ad_framelayout is missing, the first eleven succeed and the message ends with
    // that id's resource name.
    missingId: {
      id = R.id.adGroup;
      Group adGroup = ViewBindings.findChildViewById(rootView, id);
      if (adGroup == null) {
        break missingId;
      }

      id = R.id.cover_button;
      Button coverButton = ViewBindings.findChildViewById(rootView, id);
      if (coverButton == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // imageCloseAd and imageVoice are plain ImageView while coverImageView is
      // AppCompatImageView. Each local's type must match the view class in the layout, or
      // assigning the generic lookup result throws ClassCastException.
      id = R.id.imageCloseAd;
      ImageView imageCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseAd == null) {
        break missingId;
      }

      id = R.id.imageVoice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.progress_background;
      Container progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      Container progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      Container progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      AppCompatTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vip_ad_framelayout;
      FrameLayout vipAdFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (vipAdFramelayout == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root has that type, which matches the
      // getRoot return type. Any other root view fails here with ClassCastException.
      return new SolrozoCreateShareActivityFragmentBinding((ConstraintLayout) rootView, adGroup,
          coverButton, coverImageView, finishButton, imageCloseAd, imageVoice, progressBackground,
          progressBar, progressContainer, progressTextView, topBar, vipAdFramelayout);
    }
    // Reached only through a break, because a complete lookup chain returns from inside the block
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
