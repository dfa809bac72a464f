/*
 * Holds the views of an online-material child fragment: a media list, a tag list, a child-tag
 * list, a preview image and a tag container, under a ConstraintLayout root. inflate builds the
 * layout with LayoutInflater and passes the root to bind. bind looks up the five children one by
 * one and returns a holder only when all exist, otherwise it throws naming the first missing id.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

/**
 * Binds solrozo_create_choose_material_online_child_fragment: media and tag lists, a preview image
 * and a tag container, all required.
 */
public final class SolrozoCreateChooseMaterialOnlineChildFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final AppCompatImageView preImageView;

  @NonNull
  public final RecyclerView tagChildList;

  @NonNull
  public final ConstraintLayout tagContainer;

  @NonNull
  public final RecyclerView tagList;

  private SolrozoCreateChooseMaterialOnlineChildFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaList, @NonNull AppCompatImageView preImageView,
      @NonNull RecyclerView tagChildList, @NonNull ConstraintLayout tagContainer,
      @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
    this.preImageView = preImageView;
    this.tagChildList = tagChildList;
    this.tagContainer = tagContainer;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_online_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineChildFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order is media list, preview image, child-tag list, tag container, tag list. If
    // pre_image_view is missing, id equals R.id.pre_image_view at the break and the three later
    // lookups never run.
    missingId: {
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.pre_image_view;
      AppCompatImageView preImageView = ViewBindings.findChildViewById(rootView, id);
      if (preImageView == null) {
        break missingId;
      }

      id = R.id.tag_child_list;
      RecyclerView tagChildList = ViewBindings.findChildViewById(rootView, id);
      if (tagChildList == null) {
        break missingId;
      }

      id = R.id.tag_container;
      ConstraintLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // mediaList, tagChildList and tagList are all RecyclerView, so a misordered argument would
      // still compile but would put a list in the wrong field. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new SolrozoCreateChooseMaterialOnlineChildFragmentBinding((ConstraintLayout) rootView,
          mediaList, preImageView, tagChildList, tagContainer, tagList);
    }
    // Only a break reaches this line, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
