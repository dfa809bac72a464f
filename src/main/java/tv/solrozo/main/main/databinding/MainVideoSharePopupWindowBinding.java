/*
 * Turns the share popup layout into a holder of four required children: a Container named
 * closeView, a title text view and two share buttons. inflate creates the view tree from the popup
 * layout and passes it to bind. bind looks up the children in order and either builds the holder
 * or throws, naming the first missing id.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.main.main.R;

public final class MainVideoSharePopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container closeView;

  @NonNull
  public final ImageButton timelineShareButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ImageButton wechatShareButton;

  private MainVideoSharePopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container closeView, @NonNull ImageButton timelineShareButton,
      @NonNull AppCompatTextView titleTextView, @NonNull ImageButton wechatShareButton) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.timelineShareButton = timelineShareButton;
    this.titleTextView = titleTextView;
    this.wechatShareButton = wechatShareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainVideoSharePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left detached. The caller has to place it, for
    // example as the content of the window that shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainVideoSharePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself. Attaching is done by hand below
    // when asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_video_share_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainVideoSharePopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup, so the error path always reports the view whose
    // search failed. For example, if timeline_share_button is missing, title_text_view and the
    // last button are not checked.
    missingId: {
      id = R.id.close_view;
      Container closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.timeline_share_button;
      ImageButton timelineShareButton = ViewBindings.findChildViewById(rootView, id);
      if (timelineShareButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wechat_share_button;
      ImageButton wechatShareButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareButton == null) {
        break missingId;
      }

      // Reached only when all four views were found. rootView is cast to ConstraintLayout here, so
      // the popup layout's root element must be that type.
      return new MainVideoSharePopupWindowBinding((ConstraintLayout) rootView, closeView,
          timelineShareButton, titleTextView, wechatShareButton);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
