/*
 * Binds a layout whose root is a ConstraintLayout holding a ViewPager2, a back ImageButton, a
 * delete Button, a share container, four ConstraintButtons and five AppCompatImageViews, and
 * exposes each as a public final field. Both inflate overloads inflate
 * R.layout.components_face_material_view_pager_fragment and pass the root to bind. bind looks up
 * thirteen views one after another and constructs the binding only if every one is found. The
 * first absent ID stops the search and is reported by its resource name.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.ImageButton;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind, either directly or through inflate.
 */
public final class ComponentsFaceMaterialViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ConstraintButton douyinButton;

  @NonNull
  public final AppCompatImageView douyinIcon;

  @NonNull
  public final ConstraintButton downloadButton;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final ConstraintButton kuaishouButton;

  @NonNull
  public final AppCompatImageView kuaishouIcon;

  /**
   * Looked up as R.id.shareContainer, unlike the snake_case IDs of the other views here, so the
   * layout must keep that exact ID.
   */
  @NonNull
  public final ConstraintLayout shareContainer;

  /**
   * This AppCompatImageView is found under R.id.top_shadow, and bind treats it as required like
   * every other view here.
   */
  @NonNull
  public final AppCompatImageView topShadow;

  /**
   * Bound to R.id.video_view_pager, and the field type is ViewPager2, so any other view class
   * under this ID fails the cast in bind.
   */
  @NonNull
  public final ViewPager2 videoViewPager;

  @NonNull
  public final ConstraintButton wechatButton;

  @NonNull
  public final AppCompatImageView wechatIcon;

  private ComponentsFaceMaterialViewPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button deleteButton,
      @NonNull ConstraintButton douyinButton, @NonNull AppCompatImageView douyinIcon,
      @NonNull ConstraintButton downloadButton, @NonNull AppCompatImageView downloadIcon,
      @NonNull ConstraintButton kuaishouButton, @NonNull AppCompatImageView kuaishouIcon,
      @NonNull ConstraintLayout shareContainer, @NonNull AppCompatImageView topShadow,
      @NonNull ViewPager2 videoViewPager, @NonNull ConstraintButton wechatButton,
      @NonNull AppCompatImageView wechatIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.douyinButton = douyinButton;
    this.douyinIcon = douyinIcon;
    this.downloadButton = downloadButton;
    this.downloadIcon = downloadIcon;
    this.kuaishouButton = kuaishouButton;
    this.kuaishouIcon = kuaishouIcon;
    this.shareContainer = shareContainer;
    this.topShadow = topShadow;
    this.videoViewPager = videoViewPager;
    this.wechatButton = wechatButton;
    this.wechatIcon = wechatIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsFaceMaterialViewPagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsFaceMaterialViewPagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the new root rather than
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.components_face_material_view_pager_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsFaceMaterialViewPagerFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name the missing view.
    int id;
    // Lookups run in a fixed order from back_button to wechat_icon, and each one sets id first. If
    // back_button is found but delete_button is missing, the block exits with id equal to
    // R.id.delete_button and the remaining eleven lookups never run.
    missingId: {
      id = R.id.back_button;
      // ImageButton, Button and ConstraintButton here are the tv.solrozo.libraries.ui.view types,
      // so a platform widget with this ID fails the cast.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.douyin_button;
      ConstraintButton douyinButton = ViewBindings.findChildViewById(rootView, id);
      if (douyinButton == null) {
        break missingId;
      }

      id = R.id.douyin_icon;
      AppCompatImageView douyinIcon = ViewBindings.findChildViewById(rootView, id);
      if (douyinIcon == null) {
        break missingId;
      }

      id = R.id.download_button;
      ConstraintButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_icon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.kuaishou_button;
      ConstraintButton kuaishouButton = ViewBindings.findChildViewById(rootView, id);
      if (kuaishouButton == null) {
        break missingId;
      }

      id = R.id.kuaishou_icon;
      AppCompatImageView kuaishouIcon = ViewBindings.findChildViewById(rootView, id);
      if (kuaishouIcon == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      AppCompatImageView topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.video_view_pager;
      ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPager == null) {
        break missingId;
      }

      id = R.id.wechat_button;
      ConstraintButton wechatButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      AppCompatImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, and the root cast requires the layout
      // root to be a ConstraintLayout.
      return new ComponentsFaceMaterialViewPagerFragmentBinding((ConstraintLayout) rootView,
          backButton, deleteButton, douyinButton, douyinIcon, downloadButton, downloadIcon,
          kuaishouButton, kuaishouIcon, shareContainer, topShadow, videoViewPager, wechatButton,
          wechatIcon);
    }
    // getResourceName turns the int back into a name of the form package:id/entry, so in the case
    // above the message ends with id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
