/*
 * Gathers the views of main_report_popup_view under a Container root into a single binding. bind
 * resolves the close icon, OK button, content container and title in that order and throws a
 * NullPointerException with the resource name of the first one it cannot find. reportContainer is
 * not searched for but taken from the root by a cast. inflate builds the layout unattached,
 * optionally adds it to a parent, and always returns the result of bind.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/** The main_report_popup_view layout. */
public final class MainReportPopupViewBinding implements ViewBinding {
  @NonNull private final Container rootView;

  @NonNull public final AppCompatImageView closeImageView;

  @NonNull public final Button okButton;

  /**
   * The root Container itself, so reportContainer and getRoot return the same view.
   */
  @NonNull public final Container reportContainer;

  @NonNull public final LinearLayout reportContentContainer;

  @NonNull public final AppCompatTextView titleTextView;

  private MainReportPopupViewBinding(
      @NonNull Container rootView,
      @NonNull AppCompatImageView closeImageView,
      @NonNull Button okButton,
      @NonNull Container reportContainer,
      @NonNull LinearLayout reportContentContainer,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.okButton = okButton;
    this.reportContainer = reportContainer;
    this.reportContentContainer = reportContentContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainReportPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; with the OK button absent, id still
    // holds R.id.ok_button when the block is left, and that name goes into the exception.
    missingId: {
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

      // No lookup and no null check here: a root of another type throws ClassCastException, after
      // the close icon and OK button were already found.
      Container reportContainer = (Container) rootView;

      id = R.id.report_content_container;
      LinearLayout reportContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContentContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new MainReportPopupViewBinding(
          (Container) rootView,
          closeImageView,
          okButton,
          reportContainer,
          reportContentContainer,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainReportPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainReportPopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root; when attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.main_report_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
