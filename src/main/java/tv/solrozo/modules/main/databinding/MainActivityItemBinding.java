/*
 * Holds typed references to the four child views of the main_activity_item layout, whose root is a
 * Container. Callers either inflate the layout or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every child by ID and throws if any is absent, so a
 * constructed binding has no null fields.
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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainActivityItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  /** 图标 */
  @NonNull
  public final ImageView ivIcon;

  /** 签到数 */
  @NonNull
  public final TextView tvSignCount;

  /** 状态 */
  @NonNull
  public final TextView tvState;

  /** 标题 */
  @NonNull
  public final TextView tvTitle;

  private MainActivityItemBinding(@NonNull Container rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvSignCount, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSignCount = tvSignCount;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the root's layout_ attributes get no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params from the
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.main_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSignCount;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainActivityItemBinding((Container) rootView, ivIcon, tvSignCount, tvState,
          tvTitle);
    }
    // Turns the missing numeric ID into its resource name; for example, a missing tvState gives a
    // message ending in id/tvState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
