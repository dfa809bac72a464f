/*
 * Binds the privacy popup layout, whose top-level view is a Container rather than a
 * ConstraintLayout. inflate creates it from R.layout.main_privacy_popup_view, and bind looks up
 * five child views by ID. reportContainer is not looked up at all; it is the root itself. The
 * first absent child aborts binding with a NullPointerException naming that ID.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/**
 * 隐私弹窗
 */
public final class MainPrivacyPopupViewBinding implements ViewBinding {
  /**
   * Also cast from the bind argument; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final Container rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final Button okButton;

  /**
   * The same object as rootView and getRoot(), not a separate child, so changes made through
   * either reference affect the one view.
   */
  @NonNull
  public final Container reportContainer;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainPrivacyPopupViewBinding(@NonNull Container rootView, @NonNull Button cancelButton,
      @NonNull AppCompatImageView closeImageView, @NonNull Button okButton,
      @NonNull Container reportContainer, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeImageView = closeImageView;
    this.okButton = okButton;
    this.reportContainer = reportContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPrivacyPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPrivacyPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_privacy_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPrivacyPopupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so on a null result the break leaves id naming that view. For
    // example, it holds R.id.ok_button if the cancel and close views are found but the ok view is
    // not.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is used for this field directly, so id is left unchanged. This cast runs before
      // the subtitle and title lookups, so a root of the wrong type fails here even if those views
      // are missing.
      Container reportContainer = (Container) rootView;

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

      return new MainPrivacyPopupViewBinding((Container) rootView, cancelButton, closeImageView,
          okButton, reportContainer, subtitleTextView, titleTextView);
    }
    // Builds the exception text from the resource name of whichever ID was stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
