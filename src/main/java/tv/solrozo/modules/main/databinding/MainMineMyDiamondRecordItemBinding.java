/*
 * Binds one diamond record row: a ConstraintLayout root with four text views and an icon, all
 * required. inflate creates the row and bind looks up each child once, so an adapter can fill the
 * row from the fields without searching again. The lookups stop at the first missing id and throw
 * an exception naming it.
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

public final class MainMineMyDiamondRecordItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The count, date, icon and title ids share names with the coin row's ids, but lookups only
   * search under this row's root, so the shared names do not collide.
   */
  @NonNull
  public final AppCompatTextView countTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView remainTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Reached only from bind, so every field is non-null.
   */
  private MainMineMyDiamondRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countTextView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatImageView iconImageView, @NonNull AppCompatTextView remainTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.dateTextView = dateTextView;
    this.iconImageView = iconImageView;
    this.remainTextView = remainTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyDiamondRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the row root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyDiamondRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Row layout params come from parent, while attach stays false so that a RecyclerView can add
    // the row itself.
    View root = inflater.inflate(R.layout.main_mine_my_diamond_record_item, parent, false);
    // With a true flag, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyDiamondRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in order. If date_text_view is missing, count_text_view was found and id holds
    // date_text_view when the break leaves the block.
    missingId: {
      id = R.id.count_text_view;
      AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.remain_text_view;
      AppCompatTextView remainTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the row's root element to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new MainMineMyDiamondRecordItemBinding((ConstraintLayout) rootView, countTextView,
          dateTextView, iconImageView, remainTextView, titleTextView);
    }
    // Reached only after a failed lookup; the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
