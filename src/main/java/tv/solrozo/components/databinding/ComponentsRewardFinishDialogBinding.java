/*
 * Holds typed, non-null references to the six child views of the components_reward_finish_dialog
 * layout, whose root is a Container. inflate inflates the layout and passes its root to bind. bind
 * looks up btCancel, btSure, iconFlower, tvFlowerAmount, tvReset and tvTitle in that order, throws
 * naming the first one missing, and otherwise builds the instance through the private constructor.
 * Every public field is therefore non-null.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;

public final class ComponentsRewardFinishDialogBinding implements ViewBinding {
  /**
   * Typed as Container, the class bind casts its argument to; it is returned unchanged by getRoot.
   */
  @NonNull
  private final Container rootView;

  /**
   * Button is the type imported from tv.solrozo.libraries.ui.view, not android.widget.Button, so
   * the views under btCancel and btSure must be of that class.
   */
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSure;

  @NonNull
  public final ImageView iconFlower;

  @NonNull
  public final TextView tvFlowerAmount;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances are built only by bind after every lookup has
   * succeeded.
   */
  private ComponentsRewardFinishDialogBinding(@NonNull Container rootView,
      @NonNull Button btCancel, @NonNull Button btSure, @NonNull ImageView iconFlower,
      @NonNull TextView tvFlowerAmount, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.iconFlower = iconFlower;
    this.tvFlowerAmount = tvFlowerAmount;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Container getRoot() {
    // The return type is narrowed to Container, so callers get the root in that type without
    // casting.
    return rootView;
  }

  @NonNull
  public static ComponentsRewardFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsRewardFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params, and attachToRoot false keeps the returned view
    // the layout root. Attaching is left to the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.components_reward_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsRewardFinishDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The order is alphabetical, so if btSure and tvTitle are both missing, the exception names
      // btSure.
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.iconFlower;
      ImageView iconFlower = ViewBindings.findChildViewById(rootView, id);
      if (iconFlower == null) {
        break missingId;
      }

      id = R.id.tvFlowerAmount;
      TextView tvFlowerAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerAmount == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView itself is a Container, so bind must
      // receive this layout's root.
      return new ComponentsRewardFinishDialogBinding((Container) rootView, btCancel, btSure,
          iconFlower, tvFlowerAmount, tvReset, tvTitle);
    }
    // getResourceName converts the failed id into its full resource name for the exception
    // message. It throws Resources.NotFoundException for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
