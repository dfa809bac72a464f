/*
 * Binds a layout rooted in a LinearLayout that holds a ViewPager2 and three ConstraintLayout
 * containers, named for link, song and video. inflate picks the layout resource and delegates to
 * bind, which looks up each required child in turn and builds the binding only when all four
 * exist. Otherwise bind throws a NullPointerException carrying the missing view's resource name.
 * The fields are final and set only in the private constructor, so they stay fixed to the views
 * found at bind time.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvChooseSongImportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 importViewPager;

  @NonNull
  public final ConstraintLayout linkContainer;

  @NonNull
  public final ConstraintLayout songContainer;

  @NonNull
  public final ConstraintLayout videoContainer;

  private SolrozoCreateMvChooseSongImportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 importViewPager, @NonNull ConstraintLayout linkContainer,
      @NonNull ConstraintLayout songContainer, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.importViewPager = importViewPager;
    this.linkContainer = linkContainer;
    this.songContainer = songContainer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvChooseSongImportFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so attachToParent is false and parent is
    // never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongImportFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_import_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongImportFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Four lookups run in field order, and the first null ends the block; a layout missing both
    // song_container and video_container reports song_container.
    missingId: {
      id = R.id.import_view_pager;
      ViewPager2 importViewPager = ViewBindings.findChildViewById(rootView, id);
      if (importViewPager == null) {
        break missingId;
      }

      id = R.id.link_container;
      ConstraintLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.song_container;
      ConstraintLayout songContainer = ViewBindings.findChildViewById(rootView, id);
      if (songContainer == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Unlike the bindings rooted in ConstraintLayout, this cast expects the root to be a
      // LinearLayout.
      return new SolrozoCreateMvChooseSongImportFragmentBinding((LinearLayout) rootView, importViewPager,
          linkContainer, songContainer, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
