/*
 * Gives typed access to a ConstraintLayout root and the single RecyclerView with id template_list
 * inside it. Both inflate overloads inflate the layout and delegate to bind, and bind can also be
 * used on a view that is already inflated. bind throws a NullPointerException naming template_list
 * when that view cannot be found, so templateList is never null on a built instance.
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

public final class CreateVlogPreviewChooseTemplateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView templateList;

  private CreateVlogPreviewChooseTemplateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView templateList) {
    this.rootView = rootView;
    this.templateList = templateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root comes
   * back detached.
   */
  @NonNull
  public static CreateVlogPreviewChooseTemplateFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogPreviewChooseTemplateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point; attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_vlog_preview_choose_template_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogPreviewChooseTemplateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the lookup failed, and the code after it turns the id into a
    // resource name for the error.
    missingId: {
      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new CreateVlogPreviewChooseTemplateFragmentBinding((ConstraintLayout) rootView,
          templateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
