/*
 * Binds a tag item layout: a ConstraintLayout root with a library Container and a text view found
 * beneath it. inflate builds the tree and hands it to bind, which looks up tag_container before
 * tag_text_view. bind throws a NullPointerException naming whichever ID fails first.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * getRoot returns the outer ConstraintLayout, not tagContainer, so the root and the container are
 * two different views reached through different members.
 */
public final class SolrozoCreateChooseMaterialTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container tagContainer;

  @NonNull
  public final AppCompatTextView tagTextView;

  private SolrozoCreateChooseMaterialTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container tagContainer, @NonNull AppCompatTextView tagTextView) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialTagItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialTagItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The root is added to it by addView when
    // attachToParent is true, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing, the error names tag_container.
      id = R.id.tag_container;
      Container tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_text_view;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a ConstraintLayout fails this
      // cast.
      return new SolrozoCreateChooseMaterialTagItemBinding((ConstraintLayout) rootView, tagContainer,
          tagTextView);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
