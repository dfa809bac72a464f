/*
 * Binds the online material layout, which holds a media list and a search row, to typed fields.
 * inflate creates the view tree and passes its root to bind. bind looks up four required views in
 * a fixed order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first ID it could not find. Callers then use the public final
 * fields directly, and getRoot returns the ConstraintLayout that was inflated.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.create.R;

public final class CreateChooseMaterialOnlineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final Container searchContainer;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView searchIcon;

  private CreateChooseMaterialOnlineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaList, @NonNull Container searchContainer,
      @NonNull AppCompatEditText searchEditText, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.mediaList = mediaList;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseMaterialOnlineFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseMaterialOnlineFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a non-null parent is used only to
    // generate layout params before the manual addView.
    View root = inflater.inflate(R.layout.create_choose_material_online_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseMaterialOnlineFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    // Each lookup writes its ID into id before checking, so when control breaks out id holds the
    // first missing ID; if search_container and search_icon were both absent, only
    // search_container is reported.
    missingId: {
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.search_container;
      // The element type is inferred from the assignment, so a view of another class under this ID
      // fails with ClassCastException rather than with the missing-view error.
      Container searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Construction happens only after all four lookups succeed; the cast needs a
      // ConstraintLayout root.
      return new CreateChooseMaterialOnlineFragmentBinding((ConstraintLayout) rootView, mediaList,
          searchContainer, searchEditText, searchIcon);
    }
    // getResourceName turns the integer ID into a package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
