/*
 * Binds the ktv_family_user_list_fragment layout: a search area made of a button, an edit field,
 * search and clear icons, a container and a constraint Group, plus the user list view. inflate
 * creates the tree and passes it to bind. bind resolves the seven children in order and stops at
 * the first one missing, throwing with its resource name. Fragment code reads the public fields
 * after construction; nothing here wires listeners or changes state.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.ktv.R;

public final class KtvFamilyUserListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final AppCompatImageView searchClearIconImageView;

  @NonNull
  public final Container searchContainer;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * A ConstraintLayout Group, a helper that sets visibility on the views it references rather than
   * a container with children, so hiding it hides the search widgets together.
   */
  @NonNull
  public final Group searchGroup;

  @NonNull
  public final AppCompatImageView searchIconImageView;

  @NonNull
  public final RecyclerView userRecyclerView;

  private KtvFamilyUserListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button searchButton, @NonNull AppCompatImageView searchClearIconImageView,
      @NonNull Container searchContainer, @NonNull AppCompatEditText searchEditText,
      @NonNull Group searchGroup, @NonNull AppCompatImageView searchIconImageView,
      @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchClearIconImageView = searchClearIconImageView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchGroup = searchGroup;
    this.searchIconImageView = searchIconImageView;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvFamilyUserListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller is responsible for attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFamilyUserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to resolve layout params, and attaching is done by the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.ktv_family_user_list_fragment, parent, false);
    // Requires a non-null parent when true, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFamilyUserListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the error path, with id still naming that lookup.
    missingId: {
      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_clear_icon_image_view;
      AppCompatImageView searchClearIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIconImageView == null) {
        break missingId;
      }

      id = R.id.search_container;
      Container searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // This ID is camel-cased unlike its neighbours, so the layout must declare it exactly as
      // searchGroup or the lookup fails.
      id = R.id.searchGroup;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.search_icon_image_view;
      AppCompatImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new KtvFamilyUserListFragmentBinding((ConstraintLayout) rootView, searchButton,
          searchClearIconImageView, searchContainer, searchEditText, searchGroup,
          searchIconImageView, userRecyclerView);
    }
    // For example, a missing search_container stops the scan at that step, and the exception names
    // it without checking the later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
