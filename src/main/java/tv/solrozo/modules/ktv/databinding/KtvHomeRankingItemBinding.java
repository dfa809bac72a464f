/*
 * Wraps a ranking row layout holding four image views, numbered 0 to 3, inside a ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which finds the four views in index order.
 * bind returns a binding with each field set, or throws an exception naming the first index whose
 * view is absent.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.ktv.R;

public final class KtvHomeRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rankingImageView0;

  @NonNull
  public final AppCompatImageView rankingImageView1;

  @NonNull
  public final AppCompatImageView rankingImageView2;

  @NonNull
  public final AppCompatImageView rankingImageView3;

  /**
   * Called only by bind once all four images are found; the parameter order matches the index in
   * each name.
   */
  private KtvHomeRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rankingImageView0, @NonNull AppCompatImageView rankingImageView1,
      @NonNull AppCompatImageView rankingImageView2, @NonNull AppCompatImageView rankingImageView3) {
    this.rootView = rootView;
    this.rankingImageView0 = rankingImageView0;
    this.rankingImageView1 = rankingImageView1;
    this.rankingImageView2 = rankingImageView2;
    this.rankingImageView3 = rankingImageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static KtvHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ktv_home_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeRankingItemBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the id of the missing view.
    int id;
    // Lookups go from ranking_image_view0 to ranking_image_view3 and stop at the first null. If
    // view 2 is missing, id is R.id.ranking_image_view2 at the break, so the message names it and
    // view 3 is never checked.
    missingId: {
      id = R.id.ranking_image_view0;
      AppCompatImageView rankingImageView0 = ViewBindings.findChildViewById(rootView, id);
      if (rankingImageView0 == null) {
        break missingId;
      }

      id = R.id.ranking_image_view1;
      AppCompatImageView rankingImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (rankingImageView1 == null) {
        break missingId;
      }

      id = R.id.ranking_image_view2;
      AppCompatImageView rankingImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (rankingImageView2 == null) {
        break missingId;
      }

      id = R.id.ranking_image_view3;
      AppCompatImageView rankingImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (rankingImageView3 == null) {
        break missingId;
      }

      return new KtvHomeRankingItemBinding((ConstraintLayout) rootView, rankingImageView0,
          rankingImageView1, rankingImageView2, rankingImageView3);
    }
    // An exception is thrown instead of returning null, so callers that receive a binding can use
    // every field without null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
