/*
 * Binds a share popup layout that holds a title and two share options, each made of a
 * ConstraintButton, an icon and a text label. Instances come from inflate, which inflates the
 * layout and delegates to bind, or from calling bind on an existing root. bind resolves all seven
 * views or throws, naming the first one it could not find, and getRoot returns the
 * ConstraintLayout root.
 */
package tv.solrozo.components.databinding;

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

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.ConstraintButton;

public final class ComponentsShareToWeixinPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each share option is a group of three fields: a button, an icon and a text view. This group
   * uses the timeline prefix and the other uses the wechat prefix.
   */
  @NonNull
  public final ConstraintButton timelineShareButton;

  @NonNull
  public final AppCompatImageView timelineShareIcon;

  @NonNull
  public final AppCompatTextView timelineShareTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintButton wechatShareButton;

  @NonNull
  public final AppCompatImageView wechatShareIcon;

  @NonNull
  public final AppCompatTextView wechatShareTextView;

  private ComponentsShareToWeixinPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintButton timelineShareButton, @NonNull AppCompatImageView timelineShareIcon,
      @NonNull AppCompatTextView timelineShareTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull ConstraintButton wechatShareButton, @NonNull AppCompatImageView wechatShareIcon,
      @NonNull AppCompatTextView wechatShareTextView) {
    this.rootView = rootView;
    this.timelineShareButton = timelineShareButton;
    this.timelineShareIcon = timelineShareIcon;
    this.timelineShareTextView = timelineShareTextView;
    this.titleTextView = titleTextView;
    this.wechatShareButton = wechatShareButton;
    this.wechatShareIcon = wechatShareIcon;
    this.wechatShareTextView = wechatShareTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsShareToWeixinPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so layout attributes on the root element are not applied until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsShareToWeixinPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the popup root. The parent
    // still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.components_share_to_weixin_popup_view, parent, false);
    // If this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsShareToWeixinPopupViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run in declaration order. The first null skips the constructor call and
    // goes straight to the error path, with id set to that view's id.
    missingId: {
      id = R.id.timeline_share_button;
      ConstraintButton timelineShareButton = ViewBindings.findChildViewById(rootView, id);
      if (timelineShareButton == null) {
        break missingId;
      }

      id = R.id.timeline_share_icon;
      AppCompatImageView timelineShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineShareIcon == null) {
        break missingId;
      }

      id = R.id.timeline_share_text_view;
      AppCompatTextView timelineShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelineShareTextView == null) {
        break missingId;
      }

      // title_text_view is also used by the share-to-all-scenes popup. The lookup searches only
      // this root, so the two layouts do not interfere.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wechat_share_button;
      ConstraintButton wechatShareButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareButton == null) {
        break missingId;
      }

      id = R.id.wechat_share_icon;
      AppCompatImageView wechatShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareIcon == null) {
        break missingId;
      }

      id = R.id.wechat_share_text_view;
      AppCompatTextView wechatShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareTextView == null) {
        break missingId;
      }

      // This line runs only once every lookup has returned a view, so none of the final fields is
      // null.
      return new ComponentsShareToWeixinPopupViewBinding((ConstraintLayout) rootView,
          timelineShareButton, timelineShareIcon, timelineShareTextView, titleTextView,
          wechatShareButton, wechatShareIcon, wechatShareTextView);
    }
    // getResourceName converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
