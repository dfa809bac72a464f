/*
 * Binds the entry work item layout, main_my_enter_work_item, to thirteen typed child views. One of
 * them is a Guideline and one a Container. inflate builds the tree and forwards the root to bind.
 * bind looks up each child in declaration order and passes them to the private constructor. A
 * missing child stops the lookups and raises an exception naming it, so a returned instance has
 * every field set.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainMyEnterWorkItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so it is found by id like the other children and must be present for
   * bind to succeed.
   */
  @NonNull
  public final Guideline guideContainer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivWorkLogo;

  @NonNull
  public final TextView tvAssist;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final TextView tvWorkname;

  /**
   * Bound as Container, so the view with this id must be an instance of that type; a different
   * view type under the same id throws ClassCastException at the lookup.
   */
  @NonNull
  public final Container workContainer;

  /**
   * Only bind calls this, after all thirteen lookups succeed, so each public field is non-null for
   * the instance's lifetime.
   */
  private MainMyEnterWorkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideContainer, @NonNull ImageView ivPlay, @NonNull ImageView ivWorkLogo,
      @NonNull TextView tvAssist, @NonNull TextView tvCharm, @NonNull TextView tvDiamond,
      @NonNull TextView tvFlower, @NonNull TextView tvPopular, @NonNull TextView tvState,
      @NonNull TextView tvTitle, @NonNull TextView tvVote, @NonNull TextView tvWorkname,
      @NonNull Container workContainer) {
    this.rootView = rootView;
    this.guideContainer = guideContainer;
    this.ivPlay = ivPlay;
    this.ivWorkLogo = ivWorkLogo;
    this.tvAssist = tvAssist;
    this.tvCharm = tvCharm;
    this.tvDiamond = tvDiamond;
    this.tvFlower = tvFlower;
    this.tvPopular = tvPopular;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
    this.tvWorkname = tvWorkname;
    this.workContainer = workContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMyEnterWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMyEnterWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root. parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.main_my_enter_work_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMyEnterWorkItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each null lookup breaks out of this block with id unchanged. For example, if every view
    // through tvVote is found but tvWorkname is not, id equals R.id.tvWorkname at the exit, and
    // workContainer is never searched.
    missingId: {
      id = R.id.guide_container;
      // Searches the views under rootView but not rootView itself. A root that is not a ViewGroup
      // returns null on this first lookup.
      Guideline guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivWorkLogo;
      ImageView ivWorkLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLogo == null) {
        break missingId;
      }

      id = R.id.tvAssist;
      TextView tvAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist == null) {
        break missingId;
      }

      id = R.id.tvCharm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvFlower;
      TextView tvFlower = ViewBindings.findChildViewById(rootView, id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tvPopular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.tvWorkname;
      TextView tvWorkname = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkname == null) {
        break missingId;
      }

      id = R.id.workContainer;
      Container workContainer = ViewBindings.findChildViewById(rootView, id);
      if (workContainer == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all children were found.
      return new MainMyEnterWorkItemBinding((ConstraintLayout) rootView, guideContainer, ivPlay,
          ivWorkLogo, tvAssist, tvCharm, tvDiamond, tvFlower, tvPopular, tvState, tvTitle, tvVote,
          tvWorkname, workContainer);
    }
    // Maps the id left by the break to its resource name, so the exception message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
