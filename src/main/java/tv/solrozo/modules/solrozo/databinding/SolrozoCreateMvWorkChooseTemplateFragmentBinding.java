/*
 * Binds the template chooser layout, a ConstraintLayout root holding a ViewPager2 of templates, a
 * TemplateTabbar with a divider, an error text view and a template container. inflate creates the
 * layout and hands its root to bind. bind looks up the five children by id in a fixed order and
 * builds the binding, or throws naming the first id it could not find. Every field is final and
 * set once by the private constructor.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.mv.view.TemplateTabbar;

public final class SolrozoCreateMvWorkChooseTemplateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 chooseTemplateList;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final LinearLayout templateContainer;

  @NonNull
  public final TemplateTabbar templateTabBar;

  /**
   * Typed as plain View, so bind accepts a view of any class under that id, and callers get only
   * View methods through this field.
   */
  @NonNull
  public final View templateTabBarDivider;

  /**
   * Private, so instances come only from bind, which has checked each argument for null first.
   */
  private SolrozoCreateMvWorkChooseTemplateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 chooseTemplateList, @NonNull AppCompatTextView errorTextView,
      @NonNull LinearLayout templateContainer, @NonNull TemplateTabbar templateTabBar,
      @NonNull View templateTabBarDivider) {
    this.rootView = rootView;
    this.chooseTemplateList = chooseTemplateList;
    this.errorTextView = errorTextView;
    this.templateContainer = templateContainer;
    this.templateTabBar = templateTabBar;
    this.templateTabBarDivider = templateTabBarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseTemplateFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseTemplateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the fragment layout's own root. A non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_choose_template_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseTemplateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order. If both error_text_view and template_tab_bar are missing,
    // the first break comes at error_text_view, so that id is reported.
    missingId: {
      id = R.id.choose_template_list;
      ViewPager2 chooseTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (chooseTemplateList == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.template_container;
      LinearLayout templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      id = R.id.template_tab_bar;
      TemplateTabbar templateTabBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTabBar == null) {
        break missingId;
      }

      id = R.id.template_tab_bar_divider;
      // findChildViewById is generic, so the declared type fixes the cast. Because the declared
      // type here is View, any view found under this id is accepted, whereas the typed lookups
      // above would throw ClassCastException on a mismatched class.
      View templateTabBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (templateTabBarDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new SolrozoCreateMvWorkChooseTemplateFragmentBinding((ConstraintLayout) rootView,
          chooseTemplateList, errorTextView, templateContainer, templateTabBar,
          templateTabBarDivider);
    }
    // id still holds the lookup that failed. getResourceName expands it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
