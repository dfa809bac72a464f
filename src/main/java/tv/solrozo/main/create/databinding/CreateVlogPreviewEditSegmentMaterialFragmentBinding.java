/*
 * Binds a layout with a ConstraintLayout root that holds three views: a RecyclerView
 * material_list, an AppCompatTextView title_text_view and a ConstraintLayout title_view. bind
 * looks the three ids up in that order and stops at the first one that is missing, throwing a
 * NullPointerException that carries its resource name. If all three are found, it builds the
 * binding. The inflate overloads only inflate the layout, attach it if asked, and call bind.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateVlogPreviewEditSegmentMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintLayout titleView;

  /**
   * Reached only from bind after all three lookups succeed, which keeps every public field
   * non-null.
   */
  private CreateVlogPreviewEditSegmentMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView materialList, @NonNull AppCompatTextView titleTextView,
      @NonNull ConstraintLayout titleView) {
    this.rootView = rootView;
    this.materialList = materialList;
    this.titleTextView = titleTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogPreviewEditSegmentMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogPreviewEditSegmentMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view itself; attaching
    // happens only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.create_vlog_preview_edit_segment_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogPreviewEditSegmentMaterialFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; for example, if material_list is found but
    // title_text_view is not, id still holds title_text_view when the block exits, and that name
    // goes into the message.
    int id;
    missingId: {
      id = R.id.material_list;
      RecyclerView materialList = ViewBindings.findChildViewById(rootView, id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, apart from the title_view child, which was
      // looked up as a ConstraintLayout separately.
      return new CreateVlogPreviewEditSegmentMaterialFragmentBinding((ConstraintLayout) rootView,
          materialList, titleTextView, titleView);
    }
    // getResourceName turns the remembered id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
