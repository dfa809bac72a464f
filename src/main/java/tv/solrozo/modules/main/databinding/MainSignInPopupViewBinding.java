/*
 * Gives typed access to the six child views of the main_sign_in_popup_view layout so callers skip
 * repeated id lookups. Both inflate overloads build the tree and hand its root to bind, which
 * finds each child once in a fixed order and calls the private constructor only when all six
 * exist. Nothing else is stored, and the fields are final, so a binding stays tied to the tree it
 * was made from.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.extension.BoldTextView;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.LoadingView;
import tv.solrozo.modules.main.R;

public final class MainSignInPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView signInRecyclerView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final BoldTextView titleTextView;

  private MainSignInPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImageView,
      @NonNull AppCompatImageView closeImageView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView signInRecyclerView, @NonNull Button submitButton,
      @NonNull BoldTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.closeImageView = closeImageView;
    this.loadingView = loadingView;
    this.signInRecyclerView = signInRecyclerView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSignInPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSignInPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create layout params for it without
    // attaching; attaching, when asked, happens by hand below.
    View root = inflater.inflate(R.layout.main_sign_in_popup_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSignInPopupViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was absent; if
    // close_image_view is missing, the background view found first is dropped and id stays
    // R.id.close_image_view.
    missingId: {
      id = R.id.background_image_view;
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sign_in_recycler_view;
      RecyclerView signInRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signInRecyclerView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      BoldTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new MainSignInPopupViewBinding((ConstraintLayout) rootView, backgroundImageView,
          closeImageView, loadingView, signInRecyclerView, submitButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
