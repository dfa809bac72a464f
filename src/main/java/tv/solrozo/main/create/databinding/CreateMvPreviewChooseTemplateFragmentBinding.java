/*
 * Gives typed access to the create_mv_preview_choose_template_fragment layout: a ConstraintLayout
 * root holding a RecyclerView under template_list. Both inflate methods feed the inflated root to
 * bind, which finds that list once and keeps it in a final field, or throws if it is absent.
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

/**
 * Use the {@link #inflate} or {@link #bind} static methods to create an
 * instance of this class.
 *
 * <p>This is generated code. Do not modify by hand.
 */
@SuppressWarnings("unused")
public final class CreateMvPreviewChooseTemplateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView templateList;

  private CreateMvPreviewChooseTemplateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView templateList) {
    this.rootView = rootView;
    this.templateList = templateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMvPreviewChooseTemplateFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root produce no LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvPreviewChooseTemplateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_mv_preview_choose_template_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvPreviewChooseTemplateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ViewBindings.findChildViewById checks rootView's children and their descendants, so the ID
      // has to sit below the root, not on it.
      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      return new CreateMvPreviewChooseTemplateFragmentBinding((ConstraintLayout) rootView,
          templateList);
    }
    // Runs only after the break above, so id is template_list and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
