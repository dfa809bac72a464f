/*
 * Gives typed access to the choose-face layout: a back icon and the RecyclerView of works under a
 * ConstraintLayout root. Callers either inflate it, optionally into a parent, or bind an existing
 * view; bind checks both ids and exposes them as non-null fields.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

/**
 * Views of solrozo_create_choose_face: the list of works to swap faces into.
 */
public final class SolrozoCreateChooseFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWork;

  private SolrozoCreateChooseFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvWork) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvWork = rvWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.solrozo_create_choose_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseFaceBinding bind(@NonNull View rootView) {
    int id;
    // ivBack is checked first, so if both views are missing the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_work;
      RecyclerView rvWork = ViewBindings.findChildViewById(rootView, id);
      if (rvWork == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new SolrozoCreateChooseFaceBinding((ConstraintLayout) rootView, ivBack, rvWork);
    }
    // Resource name of whichever id was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
