/*
 * Collects the views of the main_regulation_pupup_view layout into one binding whose root is a
 * ConstraintLayout. bind looks up the close icon, text container and title by id below the root
 * and stops at the first absent one with a NullPointerException naming its resource. The content
 * container field is not looked up but is the root itself. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and hand the root to bind.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

/** The main_regulation_pupup_view layout. */
public final class MainRegulationPupupViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView closeImageView;

  /**
   * Holds the root view itself, cast in bind, so it is always the same object getRoot returns.
   */
  @NonNull public final ConstraintLayout regulationContentContainer;

  @NonNull public final LinearLayout textContainer;

  @NonNull public final AppCompatTextView titleTextView;

  private MainRegulationPupupViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView,
      @NonNull ConstraintLayout regulationContentContainer,
      @NonNull LinearLayout textContainer,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.regulationContentContainer = regulationContentContainer;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRegulationPupupViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after the block can turn the failing id into
    // its resource name, such as the title's when only the title is absent.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The cast comes after the close icon lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once that icon was found.
      ConstraintLayout regulationContentContainer = (ConstraintLayout) rootView;

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new MainRegulationPupupViewBinding(
          (ConstraintLayout) rootView,
          closeImageView,
          regulationContentContainer,
          textContainer,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainRegulationPupupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRegulationPupupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attaching by addView afterwards requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_regulation_pupup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
