/*
 * Wraps the main_promotion_tip_dialog layout, a Container root holding a title, a message TextView
 * and a confirm Button. Callers get an instance from inflate or bind, and every inflate path ends
 * in bind. bind checks btnConfirm, tvMessage and tvTitle in that order and fails on the first one
 * that is absent.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/**
 * A {@link ViewBinding} implementation for the {@code main_promotion_tip_dialog} layout resource
 * file, providing direct references to all its views annotated with an {@code android:id}.
 */
public final class MainPromotionTipDialogBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private MainPromotionTipDialogBinding(@NonNull Container rootView, @NonNull Button btnConfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromotionTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and its root layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromotionTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only shapes the layout parameters. The addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_promotion_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromotionTipDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a Container for this cast, and any other root type throws
      // ClassCastException.
      return new MainPromotionTipDialogBinding((Container) rootView, btnConfirm, tvMessage,
          tvTitle);
    }
    // id is the first of the three ids that was not found. For example, it is tvMessage if the
    // button was found but the message was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
