/*
 * Binds main_search_recommend_item, whose root is a ConstraintButton holding an icon and a title,
 * into one object. bind finds the icon, then the title, by id and throws a NullPointerException
 * naming the first missing one; only after both are found is the root cast. inflate always ends in
 * bind on a freshly inflated root, attached to parent first if asked.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.main.R;

/** The main_search_recommend_item layout. */
public final class MainSearchRecommendItemBinding implements ViewBinding {
  @NonNull private final ConstraintButton rootView;

  @NonNull public final AppCompatImageView iconImageView;

  @NonNull public final AppCompatTextView titleTextView;

  private MainSearchRecommendItemBinding(
      @NonNull ConstraintButton rootView,
      @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // With the icon present but the title missing, id has just been set to R.id.title_text_view
    // when the block is left, so the message names the title's resource.
    missingId: {
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast follows both lookups; a root that is not a ConstraintButton throws
      // ClassCastException rather than the missing-view exception.
      return new MainSearchRecommendItemBinding(
          (ConstraintButton) rootView, iconImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainSearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind gets the item root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_search_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
