/*
 * Binds the ktv_family_user_contribution_detail_fragment layout: a list view for contribution rows
 * plus a tips container and its text. inflate builds the view tree and hands it to bind. bind
 * looks up the three children in a fixed order and either returns a binding holding them or throws
 * with the name of the first one it could not find.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.ktv.R;

public final class KtvFamilyUserContributionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contributionRecyclerView;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final AppCompatTextView tipsTextView;

  /**
   * Only bind calls this, after all three views have been found.
   */
  private KtvFamilyUserContributionDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contributionRecyclerView, @NonNull LinearLayout tipsContainer,
      @NonNull AppCompatTextView tipsTextView) {
    this.rootView = rootView;
    this.contributionRecyclerView = contributionRecyclerView;
    this.tipsContainer = tipsContainer;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without parent-derived layout params, which suits a fragment that
   * returns getRoot() from its view-creation callback.
   */
  @NonNull
  public static KtvFamilyUserContributionDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFamilyUserContributionDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and the attach happens below when requested.
    View root = inflater.inflate(R.layout.ktv_family_user_contribution_detail_fragment, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFamilyUserContributionDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that the message after the block names the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.contribution_recycler_view;
      RecyclerView contributionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contributionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tips_container;
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tips_text_view;
      AppCompatTextView tipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new KtvFamilyUserContributionDetailFragmentBinding((ConstraintLayout) rootView,
          contributionRecyclerView, tipsContainer, tipsTextView);
    }
    // For example, a layout lacking tips_text_view fails here with a message ending in that
    // entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
