/*
 * Binds the main_buy_diamond_price_item layout, whose root is itself a ui-library Container, to
 * typed fields for that root and its two text views. Inflate builds the tree and passes it to
 * bind. Bind casts the root, looks up the two children by id, and throws if either is missing.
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

public final class MainBuyDiamondPriceItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final Container priceContainer;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainBuyDiamondPriceItemBinding(@NonNull Container rootView,
      @NonNull Container priceContainer, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.priceContainer = priceContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBuyDiamondPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBuyDiamondPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the fragment bindings, the tree is inflated unattached so bind gets the layout's own
    // root. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.main_buy_diamond_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBuyDiamondPriceItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root doubles as priceContainer, so no lookup is made for it. If the layout root is of
      // another class, this cast throws ClassCastException before any id check.
      Container priceContainer = (Container) rootView;

      // Subtitle is checked before title, so when both are absent the error names
      // subtitle_text_view.
      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // RootView and priceContainer are the same object, so getRoot and the priceContainer field
      // yield one view.
      return new MainBuyDiamondPriceItemBinding((Container) rootView, priceContainer,
          subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
