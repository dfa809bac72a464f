/*
 * Binds an honor detail record row whose root is a Container. It holds eleven children: a
 * LinearLayout coin container, an icon image, and nine text views for the title, date, rank,
 * point, coin and extra coin, where rank, point and extra coin each have their own title text.
 * inflate creates the row from main_user_honor_detail_activity_record_item and passes it to bind,
 * which looks up each child by id in a fixed sequence. A binding is returned only when all eleven
 * are found. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainUserHonorDetailActivityRecordItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final AppCompatTextView coinTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView extraCoinTextView;

  @NonNull
  public final AppCompatTextView extraCoinTitleTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView pointTextView;

  @NonNull
  public final AppCompatTextView pointTitleTextView;

  @NonNull
  public final AppCompatTextView rankTextView;

  @NonNull
  public final AppCompatTextView rankTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainUserHonorDetailActivityRecordItemBinding(@NonNull Container rootView,
      @NonNull LinearLayout coinContainer, @NonNull AppCompatTextView coinTextView,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView extraCoinTextView,
      @NonNull AppCompatTextView extraCoinTitleTextView,
      @NonNull AppCompatImageView iconImageView, @NonNull AppCompatTextView pointTextView,
      @NonNull AppCompatTextView pointTitleTextView, @NonNull AppCompatTextView rankTextView,
      @NonNull AppCompatTextView rankTitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.coinContainer = coinContainer;
    this.coinTextView = coinTextView;
    this.dateTextView = dateTextView;
    this.extraCoinTextView = extraCoinTextView;
    this.extraCoinTitleTextView = extraCoinTitleTextView;
    this.iconImageView = iconImageView;
    this.pointTextView = pointTextView;
    this.pointTitleTextView = pointTitleTextView;
    this.rankTextView = rankTextView;
    this.rankTitleTextView = rankTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserHonorDetailActivityRecordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater, so the root element's
    // layout attributes are not applied and the row stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserHonorDetailActivityRecordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_user_honor_detail_activity_record_item, parent, false);
    // LayoutInflater was told not to attach, so attaching is done here, and a true attachToParent
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserHonorDetailActivityRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error code below. Falling through to the end
    // of the block cannot happen, because the block ends in a return.
    missingId: {
      // Lookups follow the alphabetical order of the id names, which matches the constructor's
      // parameter order. An earlier missing view hides any later ones from the error.
      id = R.id.coin_container;
      LinearLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.coin_text_view;
      AppCompatTextView coinTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.extra_coin_text_view;
      AppCompatTextView extraCoinTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraCoinTextView == null) {
        break missingId;
      }

      id = R.id.extra_coin_title_text_view;
      AppCompatTextView extraCoinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraCoinTitleTextView == null) {
        break missingId;
      }

      // This is the only image view in the row; the lookup result is assigned as
      // AppCompatImageView, so a view of another class under this id would throw
      // ClassCastException here.
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.point_text_view;
      AppCompatTextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.point_title_text_view;
      AppCompatTextView pointTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleTextView == null) {
        break missingId;
      }

      id = R.id.rank_text_view;
      AppCompatTextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.rank_title_text_view;
      AppCompatTextView rankTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The root must be a Container, or the cast throws
      // ClassCastException before any binding exists.
      return new MainUserHonorDetailActivityRecordItemBinding((Container) rootView, coinContainer,
          coinTextView, dateTextView, extraCoinTextView, extraCoinTitleTextView, iconImageView,
          pointTextView, pointTitleTextView, rankTextView, rankTitleTextView, titleTextView);
    }
    // id still holds the last attempted lookup. For example, if date_text_view is absent,
    // coin_container and coin_text_view have passed, and the message ends in date_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
