/*
 * Binds the main_bottom_item_layout, whose root is the library ConstraintButton, to an image view,
 * a text view and two plain View lines. inflate builds the tree from the layout and calls bind.
 * bind finds the four children by id in order and fails with a NullPointerException naming the
 * first one that is absent. getRoot returns the ConstraintButton itself, so callers can act on the
 * whole item through the root.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.main.R;

public final class MainBottomItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  /**
   * Typed as plain View, so any view class may carry this id without a cast failure in bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView tvText;

  private MainBottomItemLayoutBinding(@NonNull ConstraintButton rootView,
      @NonNull View bottomLine, @NonNull ImageView ivImage, @NonNull View topLine,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivImage = ivImage;
    this.topLine = topLine;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_bottom_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If iv_image is missing, bottom_line has already been found, id holds R.id.iv_image at the
    // break, and top_line and tv_text are never searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The ConstraintButton cast runs after all four lookups, so a root of another type throws
      // ClassCastException only once every child is present.
      return new MainBottomItemLayoutBinding((ConstraintButton) rootView, bottomLine, ivImage,
          topLine, tvText);
    }
    // getResourceName converts the failing id into its resource name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
