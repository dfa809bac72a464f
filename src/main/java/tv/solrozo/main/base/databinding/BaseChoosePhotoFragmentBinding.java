/*
 * Holds the views of the base_choose_photo_fragment layout: a ConstraintLayout root and the
 * media_list RecyclerView inside it. Both inflate overloads finish in bind, and callers with a
 * root they already have can call bind directly. bind looks up each required child and either
 * builds the holder or throws an exception that names the missing ID.
 */
package tv.solrozo.main.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.base.R;

public final class BaseChoosePhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  private BaseChoosePhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseChoosePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseChoosePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout params, and
    // the view is added by hand below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.base_choose_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseChoosePhotoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves the message below naming the view that was not
    // found.
    missingId: {
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      return new BaseChoosePhotoFragmentBinding((ConstraintLayout) rootView, mediaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
