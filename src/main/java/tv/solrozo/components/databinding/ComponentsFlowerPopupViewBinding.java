/*
 * Binds a layout whose root is a LinearLayout, exposing two Buttons, a nested LinearLayout, two
 * AppCompatTextViews and two AppCompatImageViews. Both inflate overloads inflate
 * R.layout.components_flower_popup_view and pass the root to bind. bind searches seven IDs in a
 * fixed order and returns a binding only if every one resolves. The first absent ID ends the
 * search and is named in the NullPointerException.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Button;

/**
 * Unlike the bindings in this package whose root is a ConstraintLayout, the root here and the
 * getRoot type are LinearLayout, so callers get that type without a cast.
 */
public final class ComponentsFlowerPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button boughtFlowerButton;

  /**
   * A LinearLayout inside the root LinearLayout and distinct from rootView; bind finds it by
   * R.id.flower_container.
   */
  @NonNull
  public final LinearLayout flowerContainer;

  @NonNull
  public final AppCompatTextView flowerCountTextView;

  @NonNull
  public final AppCompatImageView flowerImageView;

  /**
   * Uses R.id.give_button, the same ID resource the flower input popup binding looks up; each
   * binding searches only under its own root, so the two do not collide.
   */
  @NonNull
  public final Button giveButton;

  @NonNull
  public final AppCompatImageView userImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private ComponentsFlowerPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button boughtFlowerButton, @NonNull LinearLayout flowerContainer,
      @NonNull AppCompatTextView flowerCountTextView, @NonNull AppCompatImageView flowerImageView,
      @NonNull Button giveButton, @NonNull AppCompatImageView userImageView,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.boughtFlowerButton = boughtFlowerButton;
    this.flowerContainer = flowerContainer;
    this.flowerCountTextView = flowerCountTextView;
    this.flowerImageView = flowerImageView;
    this.giveButton = giveButton;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsFlowerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsFlowerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root rather than parent is returned to bind; attaching
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.components_flower_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsFlowerPopupViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name the missing view.
    int id;
    // Each of the seven lookups sets id before its null test. If the first four are found and
    // give_button is missing, the block exits holding R.id.give_button and the last two views are
    // never searched.
    missingId: {
      id = R.id.bought_flower_button;
      Button boughtFlowerButton = ViewBindings.findChildViewById(rootView, id);
      if (boughtFlowerButton == null) {
        break missingId;
      }

      id = R.id.flower_container;
      LinearLayout flowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowerContainer == null) {
        break missingId;
      }

      id = R.id.flower_count_text_view;
      AppCompatTextView flowerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (flowerCountTextView == null) {
        break missingId;
      }

      id = R.id.flower_image_view;
      AppCompatImageView flowerImageView = ViewBindings.findChildViewById(rootView, id);
      if (flowerImageView == null) {
        break missingId;
      }

      id = R.id.give_button;
      Button giveButton = ViewBindings.findChildViewById(rootView, id);
      if (giveButton == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      AppCompatImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout and otherwise throws
      // ClassCastException.
      return new ComponentsFlowerPopupViewBinding((LinearLayout) rootView, boughtFlowerButton,
          flowerContainer, flowerCountTextView, flowerImageView, giveButton, userImageView,
          userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
