/*
 * Binds the main_user_activity_work_item layout, which holds nine child views: a cover and a
 * ranking image plus text views for title, date, ranking, points, extra points, flowers and coins.
 * Both inflate overloads build the tree detached, optionally add it to parent, and pass the root
 * to bind. bind looks up all nine ids one by one, stops at the first absent view, and otherwise
 * builds the binding with every field set.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainUserActivityWorkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView coinTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView extraPointTextView;

  @NonNull
  public final AppCompatTextView flowerTextView;

  @NonNull
  public final AppCompatTextView pointTextView;

  @NonNull
  public final AppCompatImageView rankingImageView;

  @NonNull
  public final AppCompatTextView rankingTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainUserActivityWorkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView coinTextView, @NonNull AppCompatImageView coverImageView,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView extraPointTextView,
      @NonNull AppCompatTextView flowerTextView, @NonNull AppCompatTextView pointTextView,
      @NonNull AppCompatImageView rankingImageView, @NonNull AppCompatTextView rankingTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.coinTextView = coinTextView;
    this.coverImageView = coverImageView;
    this.dateTextView = dateTextView;
    this.extraPointTextView = extraPointTextView;
    this.flowerTextView = flowerTextView;
    this.pointTextView = pointTextView;
    this.rankingImageView = rankingImageView;
    this.rankingTextView = rankingTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserActivityWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params applied; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserActivityWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can size layout params for it; attaching happens by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_user_activity_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserActivityWorkItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in the listed order and id keeps the latest one tried; if date_text_view
    // is absent, id stays R.id.date_text_view, the coin and cover views already found are
    // discarded, and the six later lookups never run.
    missingId: {
      id = R.id.coin_text_view;
      AppCompatTextView coinTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinTextView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.extra_point_text_view;
      AppCompatTextView extraPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraPointTextView == null) {
        break missingId;
      }

      id = R.id.flower_text_view;
      AppCompatTextView flowerTextView = ViewBindings.findChildViewById(rootView, id);
      if (flowerTextView == null) {
        break missingId;
      }

      id = R.id.point_text_view;
      AppCompatTextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.ranking_image_view;
      AppCompatImageView rankingImageView = ViewBindings.findChildViewById(rootView, id);
      if (rankingImageView == null) {
        break missingId;
      }

      id = R.id.ranking_text_view;
      AppCompatTextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTextView == null) {
        break missingId;
      }

      // R.id.title_text_view is a module-wide id, but the search is scoped to rootView, so only
      // this item's view is matched.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MainUserActivityWorkItemBinding((ConstraintLayout) rootView, coinTextView,
          coverImageView, dateTextView, extraPointTextView, flowerTextView, pointTextView,
          rankingImageView, rankingTextView, titleTextView);
    }
    // getResourceName turns the numeric id into a name such as package:id/date_text_view, which is
    // appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
