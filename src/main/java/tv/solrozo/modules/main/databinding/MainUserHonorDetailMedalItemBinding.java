/*
 * Wraps the main_user_honor_detail_medal_item layout, with a medal image and a name text view
 * under a ConstraintLayout root, in a typed holder. It follows the same inflate-then-bind flow:
 * bind either returns a holder with both views set or throws for the first missing id.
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

import tv.solrozo.modules.main.R;

public final class MainUserHonorDetailMedalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView medalImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * Reachable only from bind, after both lookups have returned non-null views.
   */
  private MainUserHonorDetailMedalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView medalImageView, @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.medalImageView = medalImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserHonorDetailMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserHonorDetailMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false matters for list items: the item gets layout
    // params from the list container without being added to it here, so the three-argument call
    // with attachToParent false suits a RecyclerView adapter.
    View root = inflater.inflate(R.layout.main_user_honor_detail_medal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserHonorDetailMedalItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when both ids are absent the message names
      // medal_image_view, the first one tried.
      id = R.id.medal_image_view;
      AppCompatImageView medalImageView = ViewBindings.findChildViewById(rootView, id);
      if (medalImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the item's root element is not a ConstraintLayout.
      return new MainUserHonorDetailMedalItemBinding((ConstraintLayout) rootView, medalImageView,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
