/*
 * Holds the three views of the flower popup layout after checking that each one exists: an image,
 * an OK button and a tip text. inflate builds the tree and passes it to bind. bind looks the views
 * up in the order image, button, text. It constructs the binding only when all three are found;
 * otherwise it throws with the missing view's resource name.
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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainMineHaveFlowerPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flowerImageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final AppCompatTextView tipTextView;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private MainMineHaveFlowerPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView flowerImageView, @NonNull Button okButton,
      @NonNull AppCompatTextView tipTextView) {
    this.rootView = rootView;
    this.flowerImageView = flowerImageView;
    this.okButton = okButton;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineHaveFlowerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineHaveFlowerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards returns the popup root itself, while still taking
    // layout parameters from a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_have_flower_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineHaveFlowerPopupViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.flower_image_view;
      AppCompatImageView flowerImageView = ViewBindings.findChildViewById(rootView, id);
      if (flowerImageView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tip_text_view;
      AppCompatTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new MainMineHaveFlowerPopupViewBinding((ConstraintLayout) rootView,
          flowerImageView, okButton, tipTextView);
    }
    // id holds the lookup that failed. For example, it is R.id.ok_button if the image was found
    // but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
