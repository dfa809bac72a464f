/*
 * Gives typed access to the select-song activity layout: the root, a title bar with a back icon
 * and the song RecyclerView. inflate builds the view tree and passes it to bind, which finds each
 * view by id and calls the private constructor; callers then use getRoot as content and the public
 * fields.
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
 * Views of solrozo_activity_select_song: the activity song list under its title bar.
 */
public final class SolrozoActivitySelectSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSongList;

  private SolrozoActivitySelectSongBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleLayout, @NonNull ImageView ivBack, @NonNull RecyclerView rvSongList) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.ivBack = ivBack;
    this.rvSongList = rvSongList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoActivitySelectSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoActivitySelectSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards still lets the parent supply layout params;
    // attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.solrozo_activity_select_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoActivitySelectSongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that finds nothing breaks out with id still
    // set to it, e.g. a missing rvSongList leaves id = R.id.rvSongList.
    missingId: {
      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSongList;
      RecyclerView rvSongList = ViewBindings.findChildViewById(rootView, id);
      if (rvSongList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SolrozoActivitySelectSongBinding((ConstraintLayout) rootView, titleLayout, ivBack, rvSongList);
    }
    // The resource name makes the message say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
