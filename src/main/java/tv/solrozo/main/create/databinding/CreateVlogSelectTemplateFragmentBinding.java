/*
 * Wraps one inflated create_vlog_select_template_fragment layout and holds its five required
 * views: a logo image, a ViewPager2 of templates, a navigation bar and two buttons. inflate builds
 * the tree and delegates to bind. bind resolves each child by id and returns a complete instance
 * or throws naming the first missing id.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.main.create.R;

public final class CreateVlogSelectTemplateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blurLogoImageView;

  /**
   * ViewPager2 is held as a reference only; no adapter is set here.
   */
  @NonNull
  public final ViewPager2 templateList;

  @NonNull
  public final NavigationBar topBar;

  /**
   * Button here is the UI library's type imported from tv.solrozo.libraries.ui.view, not
   * android.widget.Button, so bind's lookup expects that type.
   */
  @NonNull
  public final Button useButton;

  @NonNull
  public final Button useDefaultButton;

  /**
   * Private; only bind constructs instances, after every view has been found.
   */
  private CreateVlogSelectTemplateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blurLogoImageView, @NonNull ViewPager2 templateList,
      @NonNull NavigationBar topBar, @NonNull Button useButton,
      @NonNull Button useDefaultButton) {
    this.rootView = rootView;
    this.blurLogoImageView = blurLogoImageView;
    this.templateList = templateList;
    this.topBar = topBar;
    this.useButton = useButton;
    this.useDefaultButton = useDefaultButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogSelectTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a ViewGroup and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogSelectTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.create_vlog_select_template_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogSelectTemplateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups follow the field order, blur_logo_image_view first and use_default_button last.
    missingId: {
      id = R.id.blur_logo_image_view;
      AppCompatImageView blurLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurLogoImageView == null) {
        break missingId;
      }

      id = R.id.template_list;
      ViewPager2 templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.use_button;
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      id = R.id.use_default_button;
      Button useDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (useDefaultButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the final check and throws ClassCastException for any other
      // root type.
      return new CreateVlogSelectTemplateFragmentBinding((ConstraintLayout) rootView,
          blurLogoImageView, templateList, topBar, useButton, useDefaultButton);
    }
    // For example, a layout with blur_logo_image_view and template_list but no top_bar breaks on
    // the third lookup, so top_bar's full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
