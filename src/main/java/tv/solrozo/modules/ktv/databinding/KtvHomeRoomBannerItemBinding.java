/*
 * Binds the views of the ktv_home_room_banner_item layout to typed final fields, so callers can
 * reach them without repeated lookups. Instances come only from the static factories. inflate
 * builds the view tree from the layout and passes its root to bind. bind then looks up eleven
 * child views by ID and hands them to the private constructor. The references never change after
 * construction, and any missing view makes bind throw rather than return a partly filled binding.
 */
package tv.solrozo.modules.ktv.databinding;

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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.LinearGradientView;
import tv.solrozo.modules.ktv.R;

public final class KtvHomeRoomBannerItemBinding implements ViewBinding {
  /**
   * The layout's root view, reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearGradientView backgroundView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatImageView hotImageView;

  @NonNull
  public final AppCompatTextView hotTextView;

  @NonNull
  public final Container ktvContainer;

  @NonNull
  public final Container logoContainer;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatImageView luckBagImageView;

  /**
   * A ConstraintLayout found by ID under the root; it is a different view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout roomContainer;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so none of the
   * public fields can hold null.
   */
  private KtvHomeRoomBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearGradientView backgroundView, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatImageView hotImageView, @NonNull AppCompatTextView hotTextView,
      @NonNull Container ktvContainer, @NonNull Container logoContainer,
      @NonNull AppCompatImageView logoImageView, @NonNull AppCompatImageView luckBagImageView,
      @NonNull ConstraintLayout roomContainer, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.badgeImage = badgeImage;
    this.hotImageView = hotImageView;
    this.hotTextView = hotTextView;
    this.ktvContainer = ktvContainer;
    this.logoContainer = logoContainer;
    this.logoImageView = logoImageView;
    this.luckBagImageView = luckBagImageView;
    this.roomContainer = roomContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeRoomBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeRoomBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever attachToParent is, makes LayoutInflater return the layout's own
    // root rather than the parent. bind needs that root. The parent is still used to create the
    // root's layout params.
    View root = inflater.inflate(R.layout.ktv_home_room_banner_item, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeRoomBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below, and id still holds
    // the ID that failed. Success returns from inside the block.
    missingId: {
      id = R.id.background_view;
      LinearGradientView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.hot_image_view;
      AppCompatImageView hotImageView = ViewBindings.findChildViewById(rootView, id);
      if (hotImageView == null) {
        break missingId;
      }

      id = R.id.hot_text_view;
      AppCompatTextView hotTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotTextView == null) {
        break missingId;
      }

      id = R.id.ktv_container;
      Container ktvContainer = ViewBindings.findChildViewById(rootView, id);
      if (ktvContainer == null) {
        break missingId;
      }

      id = R.id.logo_container;
      Container logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.luck_bag_image_view;
      AppCompatImageView luckBagImageView = ViewBindings.findChildViewById(rootView, id);
      if (luckBagImageView == null) {
        break missingId;
      }

      id = R.id.room_container;
      ConstraintLayout roomContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new KtvHomeRoomBannerItemBinding((ConstraintLayout) rootView, backgroundView,
          badgeImage, hotImageView, hotTextView, ktvContainer, logoContainer, logoImageView,
          luckBagImageView, roomContainer, subtitleTextView, titleTextView);
    }
    // Reached only through a break. getResourceName turns the ID into a name of the form
    // package:type/entry. Because lookups stop at the first null, only one ID is reported. For
    // example, if badgeImage and hotTextView are both absent, the message names only badgeImage's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
