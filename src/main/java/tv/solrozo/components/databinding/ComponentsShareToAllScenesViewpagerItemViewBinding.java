/*
 * Binds the layout for one item of the share-to-all-scenes pager, an icon and a label under a
 * ConstraintLayout root. Callers either inflate it through inflate or wrap an existing tree with
 * bind. bind throws a NullPointerException naming the missing view, so a returned binding always
 * has both fields set.
 */
package tv.solrozo.components.databinding;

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

import tv.solrozo.components.R;

public final class ComponentsShareToAllScenesViewpagerItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView shareTextView;

  private ComponentsShareToAllScenesViewpagerItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatTextView shareTextView) {
    this.rootView = rootView;
    this.shareIcon = shareIcon;
    this.shareTextView = shareTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsShareToAllScenesViewpagerItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsShareToAllScenesViewpagerItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens separately so that the returned
    // root is the item layout and not the parent.
    View root = inflater.inflate(R.layout.components_share_to_all_scenes_viewpager_item_view, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsShareToAllScenesViewpagerItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // share_icon is looked up before share_text_view, so a layout lacking both reports share_icon.
    missingId: {
      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_text_view;
      AppCompatTextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout.
      return new ComponentsShareToAllScenesViewpagerItemViewBinding((ConstraintLayout) rootView,
          shareIcon, shareTextView);
    }
    // Building the message needs the root's Resources, so the root must be a view attached to a
    // context that can resolve this module's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
