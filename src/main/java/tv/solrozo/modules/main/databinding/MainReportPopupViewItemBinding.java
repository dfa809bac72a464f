/*
 * Binds main_report_popup_view_item, a ConstraintLayout root holding a Container, a select icon
 * and a title, into one object. bind finds the three children by id in order and throws a
 * NullPointerException naming the first missing resource; only after all are found is the root
 * cast to ConstraintLayout. Either inflate overload ends in bind on the freshly inflated root,
 * attached to parent first if asked.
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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/** The main_report_popup_view_item layout. */
public final class MainReportPopupViewItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Container itemContainer;

  @NonNull public final AppCompatImageView selectImageView;

  @NonNull public final AppCompatTextView titleTextView;

  private MainReportPopupViewItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Container itemContainer,
      @NonNull AppCompatImageView selectImageView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.selectImageView = selectImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainReportPopupViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the message built after the block names exactly
    // the view that failed: a missing select icon yields its resource name, not the container's.
    missingId: {
      id = R.id.item_container;
      Container itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      AppCompatImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast happens here, so a root of another type raises ClassCastException only when
      // every child was present.
      return new MainReportPopupViewItemBinding(
          (ConstraintLayout) rootView, itemContainer, selectImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainReportPopupViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainReportPopupViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root itself is returned; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_report_popup_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
