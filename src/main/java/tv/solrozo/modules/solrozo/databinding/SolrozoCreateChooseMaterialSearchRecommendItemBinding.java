/*
 * Binds a list item whose root is a library ConstraintButton with an icon view and a title view
 * found beneath it. inflate creates the tree from the layout resource and delegates to bind. bind
 * resolves icon_image_view first and then title_text_view, and throws on the first one it cannot
 * find, naming that ID.
 */
package tv.solrozo.modules.solrozo.databinding;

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
import tv.solrozo.modules.solrozo.R;

/**
 * The root type is ConstraintButton rather than a plain layout, so getRoot returns it with that
 * type and bind casts the given view to it.
 */
public final class SolrozoCreateChooseMaterialSearchRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private SolrozoCreateChooseMaterialSearchRecommendItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatImageView iconImageView, @NonNull AppCompatTextView titleTextView) {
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
  public static SolrozoCreateChooseMaterialSearchRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root keeps only the layout params declared in
    // its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialSearchRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the layout params. addView attaches the root afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_search_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialSearchRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs have generic names that may recur in other layouts. This causes no clash,
      // because the search runs only beneath the given root.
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

      // Reached only when both lookups succeeded. A root of any class other than ConstraintButton
      // fails here with ClassCastException.
      return new SolrozoCreateChooseMaterialSearchRecommendItemBinding((ConstraintButton) rootView,
          iconImageView, titleTextView);
    }
    // If title_text_view is absent, id still holds R.id.title_text_view from the last attempt, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
