/*
 * Wraps the main_promotion_select_account_dialog layout, whose only looked-up view is the
 * rvAccount RecyclerView under a LinearLayout root. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind is also the entry
 * point when the caller already has an inflated view.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

/**
 * A {@link ViewBinding} implementation for the {@code main_promotion_select_account_dialog} layout
 * resource file, providing direct references to all its views annotated with an {@code android:id}.
 */
public final class MainPromotionSelectAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAccount;

  private MainPromotionSelectAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromotionSelectAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromotionSelectAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. If attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.main_promotion_select_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromotionSelectAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing rvAccount breaks out of the block, and its resource name goes into the exception.
    // The root cast below throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      return new MainPromotionSelectAccountDialogBinding((LinearLayout) rootView, rvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
