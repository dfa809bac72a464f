/*
 * Wraps an inflated activity layout whose root is a ConstraintLayout and exposes its back image,
 * material list, title bar and action button as typed fields. Both inflate overloads create the
 * views with LayoutInflater and hand the resulting root to bind. bind looks up each child by id in
 * a fixed order and builds the holder only when all four are found. getRoot returns the same root
 * view that bind received.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Binds the views of solrozo_create_choose_material_collection_manage_activity. Each field is set
 * once in the constructor and is never null after bind returns.
 */
public final class SolrozoCreateChooseMaterialCollectionManageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMaterialList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Button tvAction;

  private SolrozoCreateChooseMaterialCollectionManageActivityBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMaterialList, @NonNull RelativeLayout titleLayout,
      @NonNull Button tvAction) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvMaterialList = rvMaterialList;
    this.titleLayout = titleLayout;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialCollectionManageActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated detached, and no container supplies layout params
    // for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialCollectionManageActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params while still
    // returning the layout's own root, which is the view bind needs. Attaching then happens only
    // on request, so when attachToParent is true parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_collection_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialCollectionManageActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order back image, list, title, action button, so when several views are
    // absent the message names the first one. For example, with ivBack found and rvMaterialList
    // missing, id still holds R.id.rvMaterialList at the break, and titleLayout and tvAction are
    // never looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvMaterialList;
      RecyclerView rvMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      Button tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root throws
      // ClassCastException here, even after every lookup succeeded.
      return new SolrozoCreateChooseMaterialCollectionManageActivityBinding((ConstraintLayout) rootView,
          ivBack, rvMaterialList, titleLayout, tvAction);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
