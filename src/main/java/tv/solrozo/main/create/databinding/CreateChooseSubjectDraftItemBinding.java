/*
 * Binds the subject draft item layout, whose only required child is an ImageButton, to typed
 * fields. inflate builds the tree and bind checks for icon_image_button before wrapping it with
 * the ConstraintLayout root. If that view is absent, bind throws a NullPointerException naming its
 * resource.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.main.create.R;

public final class CreateChooseSubjectDraftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton iconImageButton;

  private CreateChooseSubjectDraftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton iconImageButton) {
    this.rootView = rootView;
    this.iconImageButton = iconImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseSubjectDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseSubjectDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item root as the returned view even when a parent is given; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.create_choose_subject_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseSubjectDraftItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    missingId: {
      // There is just one lookup, so any failure message can only name icon_image_button.
      id = R.id.icon_image_button;
      ImageButton iconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (iconImageButton == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new CreateChooseSubjectDraftItemBinding((ConstraintLayout) rootView, iconImageButton);
    }
    // getResourceName converts the numeric ID into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
