/*
 * Builds typed references to the give-flower popup layout. Both inflate overloads create the view
 * tree from R.layout.main_give_flower_popup_view and pass its root to bind. bind finds the image,
 * the button and the two text views under that root, or throws if any one is absent. Callers then
 * use the public final fields and getRoot.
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

public final class MainGiveFlowerPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flowerImageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final AppCompatTextView tipTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainGiveFlowerPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView flowerImageView, @NonNull Button okButton,
      @NonNull AppCompatTextView tipTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.flowerImageView = flowerImageView;
    this.okButton = okButton;
    this.tipTextView = tipTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGiveFlowerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGiveFlowerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it, and attaching is done by
    // addView below. So when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_give_flower_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGiveFlowerPopupViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. If
    // flower_image_view is found but ok_button is not, id stays ok_button and the last two ids are
    // never checked.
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

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MainGiveFlowerPopupViewBinding((ConstraintLayout) rootView, flowerImageView,
          okButton, tipTextView, titleTextView);
    }
    // getResourceName returns the full package:id/entry form of the id that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
