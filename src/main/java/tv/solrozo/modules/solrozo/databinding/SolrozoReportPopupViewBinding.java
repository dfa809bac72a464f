/*
 * Wraps solrozo_report_popup_view, a Container root holding a close image, an ok button, a text
 * field and a title, in typed fields. inflate builds the tree and defers to bind. bind finds
 * close_image_view, ok_button, report_edit_text and title_text_view in that order and takes
 * reportContainer from the root itself. The first missing id ends bind with an exception.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the views of solrozo_report_popup_view. Its root and reportContainer are the same Container
 * object.
 */
public final class SolrozoReportPopupViewBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  /**
   * The Button from tv.solrozo.libraries.ui.view; bind throws ClassCastException if ok_button is
   * another class.
   */
  @NonNull
  public final Button okButton;

  @NonNull
  public final Container reportContainer;

  @NonNull
  public final EditText reportEditText;

  @NonNull
  public final AppCompatTextView titleTextView;

  private SolrozoReportPopupViewBinding(@NonNull Container rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull Button okButton,
      @NonNull Container reportContainer, @NonNull EditText reportEditText,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.okButton = okButton;
    this.reportContainer = reportContainer;
    this.reportEditText = reportEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoReportPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoReportPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the popup root for bind. When attachToParent
    // is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.solrozo_report_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoReportPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if close_image_view is found but ok_button is
    // not, the exception names ok_button.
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

      // No lookup or id is involved here, so reportContainer can never be the view named in the
      // missing-view message. This cast runs before report_edit_text is checked, so a root that is
      // not a Container throws ClassCastException ahead of any later missing-id error.
      Container reportContainer = (Container) rootView;

      id = R.id.report_edit_text;
      EditText reportEditText = ViewBindings.findChildViewById(rootView, id);
      if (reportEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SolrozoReportPopupViewBinding((Container) rootView, closeImageView, okButton,
          reportContainer, reportEditText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
