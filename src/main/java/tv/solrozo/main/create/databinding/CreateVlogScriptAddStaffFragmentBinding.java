/*
 * Binds a layout whose ConstraintLayout root holds a single RecyclerView, staffList, found by id
 * in bind after either inflate overload builds the tree. If the list is absent, bind throws a
 * NullPointerException naming the missing id instead of returning a binding.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateVlogScriptAddStaffFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView staffList;

  private CreateVlogScriptAddStaffFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView staffList) {
    this.rootView = rootView;
    this.staffList = staffList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogScriptAddStaffFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogScriptAddStaffFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off gives the root its layout parameters while inflate
    // still returns the new root, not the parent.
    View root = inflater.inflate(R.layout.create_vlog_script_add_staff_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogScriptAddStaffFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.staff_list;
      // Only views beneath the root are searched, so the root itself cannot satisfy this id.
      RecyclerView staffList = ViewBindings.findChildViewById(rootView, id);
      if (staffList == null) {
        break missingId;
      }

      // Reached only with a non-null list; the root is cast to ConstraintLayout, which throws if
      // the layout's top view has another type.
      return new CreateVlogScriptAddStaffFragmentBinding((ConstraintLayout) rootView, staffList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
