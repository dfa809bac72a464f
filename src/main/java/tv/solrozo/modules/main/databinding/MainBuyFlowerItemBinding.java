/*
 * Gives typed access to an item layout whose root is a Container holding two text views. Either
 * inflate overload builds the view tree and passes its root to bind, which can also be called on a
 * view inflated elsewhere; bind finds each child by id and throws if one is absent.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/**
 * The type Main buy flower item binding.
 */
public final class MainBuyFlowerItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  /**
   * Same object as rootView: bind assigns the root view itself here instead of looking up a child.
   */
  @NonNull
  public final Container contentView;

  @NonNull
  public final AppCompatTextView flowerCountTextView;

  @NonNull
  public final AppCompatTextView flowerPriceTextView;

  private MainBuyFlowerItemBinding(@NonNull Container rootView, @NonNull Container contentView,
      @NonNull AppCompatTextView flowerCountTextView,
      @NonNull AppCompatTextView flowerPriceTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flowerCountTextView = flowerCountTextView;
    this.flowerPriceTextView = flowerPriceTextView;
  }

  @NonNull
  @Override
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBuyFlowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBuyFlowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so inflate returns the layout root, not the parent; with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.main_buy_flower_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBuyFlowerItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a Container throws
    // ClassCastException even when both children exist.
    Container contentView = (Container) rootView;

    int id;
    // On a null lookup, id still holds that lookup's id, so the error names the first missing
    // view, for example flower_count_text_view when both are absent.
    missingId: {
      id = R.id.flower_count_text_view;
      AppCompatTextView flowerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (flowerCountTextView == null) {
        break missingId;
      }

      id = R.id.flower_price_text_view;
      AppCompatTextView flowerPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (flowerPriceTextView == null) {
        break missingId;
      }

      return new MainBuyFlowerItemBinding((Container) rootView, contentView, flowerCountTextView,
          flowerPriceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
