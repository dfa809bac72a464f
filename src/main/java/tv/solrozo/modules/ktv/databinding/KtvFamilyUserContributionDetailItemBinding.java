/*
 * Binds the ktv_family_user_contribution_detail_item layout, a Container root holding a name text
 * and a value text. inflate creates the tree and delegates to bind. bind finds both children or
 * throws, naming the missing ID.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.ktv.R;

public final class KtvFamilyUserContributionDetailItemBinding implements ViewBinding {
  /**
   * Typed as the library Container, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final Container rootView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  private KtvFamilyUserContributionDetailItemBinding(@NonNull Container rootView,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvFamilyUserContributionDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The caller must attach the returned root, since no parent is given here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFamilyUserContributionDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A row created with parent non-null and attachToParent false gets the parent's layout params
    // without being added to it.
    View root = inflater.inflate(R.layout.ktv_family_user_contribution_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFamilyUserContributionDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // name_text_view is checked first, so if both children are absent, the error names
    // name_text_view.
    missingId: {
      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a Container.
      return new KtvFamilyUserContributionDetailItemBinding((Container) rootView, nameTextView,
          valueTextView);
    }
    // Only reached after a break, and by then id has been set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
