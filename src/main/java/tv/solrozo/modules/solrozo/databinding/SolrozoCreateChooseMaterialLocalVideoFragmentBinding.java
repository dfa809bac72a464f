/*
 * Holds the root of a local-video fragment layout and its single media RecyclerView. inflate
 * creates the views with LayoutInflater and passes the root to bind, which builds the holder when
 * media_list is found and throws otherwise.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

/**
 * Binds solrozo_create_choose_material_local_video_fragment, whose only required child is
 * media_list.
 */
public final class SolrozoCreateChooseMaterialLocalVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  private SolrozoCreateChooseMaterialLocalVideoFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialLocalVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialLocalVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root that bind needs; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_local_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialLocalVideoFragmentBinding bind(@NonNull View rootView) {
    // One required view, so a missing id throws immediately without a labeled break.
    int id = R.id.media_list;
    RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
    if (mediaList == null) {
      // getResourceName turns the int id into a readable name, so the exception text identifies
      // which view is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // bind works only on a ConstraintLayout root; any other view fails this cast.
    return new SolrozoCreateChooseMaterialLocalVideoFragmentBinding((ConstraintLayout) rootView,
        mediaList);
  }
}
