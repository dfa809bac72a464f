/*
 * Binds the views of the template-choice item layout into typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required child by ID and throws on the first one it cannot find. The fields are
 * final and set once in the private constructor, so a binding always refers to a single inflated
 * tree.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkChooseTemplateItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView lineTextView;

  @NonNull
  public final AppCompatImageView lockImageView;

  @NonNull
  public final ConstraintButton templateButton;

  @NonNull
  public final AppCompatImageView vipImageView;

  private SolrozoCreateMvWorkChooseTemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImageView, @NonNull AppCompatTextView lineTextView,
      @NonNull AppCompatImageView lockImageView, @NonNull ConstraintButton templateButton,
      @NonNull AppCompatImageView vipImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.lineTextView = lineTextView;
    this.lockImageView = lockImageView;
    this.templateButton = templateButton;
    this.vipImageView = vipImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseTemplateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseTemplateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed only so the inflater can build matching layout params from
    // the root's layout attributes. Attaching is always false here and is done by addView below
    // instead.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_choose_template_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseTemplateItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so when the labelled block is left early it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.line_text_view;
      AppCompatTextView lineTextView = ViewBindings.findChildViewById(rootView, id);
      if (lineTextView == null) {
        break missingId;
      }

      id = R.id.lock_image_view;
      AppCompatImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.template_button;
      ConstraintButton templateButton = ViewBindings.findChildViewById(rootView, id);
      if (templateButton == null) {
        break missingId;
      }

      id = R.id.vip_image_view;
      AppCompatImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SolrozoCreateMvWorkChooseTemplateItemBinding((ConstraintLayout) rootView,
          iconImageView, lineTextView, lockImageView, templateButton, vipImageView);
    }
    // This point is reached only through a break. Views are checked in a fixed order, so only the
    // first missing one is reported: a missing line_text_view ends the search before
    // lock_image_view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
