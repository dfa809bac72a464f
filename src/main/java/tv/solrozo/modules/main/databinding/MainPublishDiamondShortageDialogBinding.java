/*
 * Wraps the main_publish_diamond_shortage_dialog layout, a Container root holding a title, a
 * diamond ImageView, a balance label and value, and cancel and recharge Buttons. Instances come
 * only from bind, called directly or through either inflate overload. bind checks six ids in field
 * order and calls the private constructor once all of them are present. The object keeps no state
 * beyond these final references.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/**
 * A {@link ViewBinding} implementation for the {@code main_publish_diamond_shortage_dialog} layout
 * resource file, providing direct references to all its views annotated with an {@code android:id}.
 */
public final class MainPublishDiamondShortageDialogBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final TextView labelBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed bind's null checks. getRoot returns the Container given
   * here.
   */
  private MainPublishDiamondShortageDialogBinding(@NonNull Container rootView,
      @NonNull Button btnCancel, @NonNull Button btnRecharge, @NonNull ImageView ivDiamond,
      @NonNull TextView labelBalance, @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRecharge = btnRecharge;
    this.ivDiamond = ivDiamond;
    this.labelBalance = labelBalance;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPublishDiamondShortageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds the returned root itself or uses the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPublishDiamondShortageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent, and
    // that root is what bind needs. The optional addView then attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_publish_diamond_shortage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPublishDiamondShortageDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so after a break id identifies the failed view.
    // For example, if btnCancel and btnRecharge are found but ivDiamond is not, the exception
    // names ivDiamond and the remaining three ids are never checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.ivDiamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.labelBalance;
      TextView labelBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a Container.
      return new MainPublishDiamondShortageDialogBinding((Container) rootView, btnCancel,
          btnRecharge, ivDiamond, labelBalance, tvBalance, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
