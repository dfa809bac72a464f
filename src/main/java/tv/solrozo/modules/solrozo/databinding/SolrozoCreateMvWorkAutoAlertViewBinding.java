/*
 * Binds the auto-fill alert layout, a ConstraintLayout holding a prompt field, two fill buttons, a
 * tag list with its Group and label, a center container and a guide layout. Inflation creates the
 * layout and passes its root to bind. bind resolves the children by id in a fixed order and either
 * returns an instance holding them or throws, naming the first missing id. fillContainer is not
 * looked up as a child: it is the root view itself.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.mv.view.PreviewGuideLayout;

public final class SolrozoCreateMvWorkAutoAlertViewBinding implements ViewBinding {
  /**
   * The same object as fillContainer, because bind stores the root in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container centerLayout;

  @NonNull
  public final EditText etUserPrompt;

  @NonNull
  public final Button fillAllButton;

  /**
   * Holds the root ConstraintLayout, the same view getRoot returns. Changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout fillContainer;

  @NonNull
  public final Button fillSegmentButton;

  /**
   * A ConstraintLayout helper that is itself a View, so it is found by id and required like the
   * visible children.
   */
  @NonNull
  public final Group groupTag;

  @NonNull
  public final PreviewGuideLayout guideLayout;

  @NonNull
  public final TextView labelTag;

  @NonNull
  public final RecyclerView tagContainer;

  private SolrozoCreateMvWorkAutoAlertViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container centerLayout, @NonNull EditText etUserPrompt, @NonNull Button fillAllButton,
      @NonNull ConstraintLayout fillContainer, @NonNull Button fillSegmentButton,
      @NonNull Group groupTag, @NonNull PreviewGuideLayout guideLayout, @NonNull TextView labelTag,
      @NonNull RecyclerView tagContainer) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.etUserPrompt = etUserPrompt;
    this.fillAllButton = fillAllButton;
    this.fillContainer = fillContainer;
    this.fillSegmentButton = fillSegmentButton;
    this.groupTag = groupTag;
    this.guideLayout = guideLayout;
    this.labelTag = labelTag;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkAutoAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkAutoAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the alert's own root is returned and bound. A non-null parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_auto_alert_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkAutoAlertViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.centerLayout;
      Container centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.etUserPrompt;
      EditText etUserPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etUserPrompt == null) {
        break missingId;
      }

      id = R.id.fill_all_button;
      Button fillAllButton = ViewBindings.findChildViewById(rootView, id);
      if (fillAllButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the check order matters. If centerLayout is
      // missing, the block breaks before this cast and the missing-view error wins. If the first
      // three children exist but the root is not a ConstraintLayout, ClassCastException is thrown
      // here.
      ConstraintLayout fillContainer = (ConstraintLayout) rootView;

      id = R.id.fill_segment_button;
      Button fillSegmentButton = ViewBindings.findChildViewById(rootView, id);
      if (fillSegmentButton == null) {
        break missingId;
      }

      id = R.id.groupTag;
      Group groupTag = ViewBindings.findChildViewById(rootView, id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      PreviewGuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.labelTag;
      TextView labelTag = ViewBindings.findChildViewById(rootView, id);
      if (labelTag == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      RecyclerView tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the same cast already succeeded for
      // fillContainer.
      return new SolrozoCreateMvWorkAutoAlertViewBinding((ConstraintLayout) rootView, centerLayout,
          etUserPrompt, fillAllButton, fillContainer, fillSegmentButton, groupTag, guideLayout,
          labelTag, tagContainer);
    }
    // The fillContainer step assigns no id and cannot break. A failure at fill_segment_button
    // therefore reports that id, not fill_all_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
