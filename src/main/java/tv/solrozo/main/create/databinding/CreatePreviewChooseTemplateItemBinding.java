/*
 * Binds the template choice item, whose root is a ConstraintButton rather than a ConstraintLayout,
 * and exposes three of its children. Inflating and binding an existing root both go through bind.
 * bind looks up border_container, icon_image_view and name_text_view in that order and throws a
 * NullPointerException naming the first one missing. getRoot returns the ConstraintButton type, so
 * callers get it without a cast.
 */
package tv.solrozo.main.create.databinding;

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
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.create.R;

public final class CreatePreviewChooseTemplateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final Container borderContainer;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  private CreatePreviewChooseTemplateItemBinding(@NonNull ConstraintButton rootView,
      @NonNull Container borderContainer, @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.borderContainer = borderContainer;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePreviewChooseTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePreviewChooseTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params. The add below runs
    // only for a true attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.create_preview_choose_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePreviewChooseTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left unchanged by a break. The message after this block
    // therefore names the first missing view, for example border_container even if all three are
    // absent.
    missingId: {
      id = R.id.border_container;
      Container borderContainer = ViewBindings.findChildViewById(rootView, id);
      if (borderContainer == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintButton here, so a root of any other type passes the child
      // lookups and then fails with a ClassCastException.
      return new CreatePreviewChooseTemplateItemBinding((ConstraintButton) rootView, borderContainer,
          iconImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
