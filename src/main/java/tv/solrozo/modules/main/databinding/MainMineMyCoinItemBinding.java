/*
 * Holds the views of one coin record row: a ConstraintLayout root and nine required children,
 * including a Container that groups the month and day texts. inflate creates the row and bind
 * resolves every child once; an adapter can then set texts and the icon through the public fields.
 * Any missing child stops binding with a NullPointerException that names it.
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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainMineMyCoinItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; callers get the row's root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView dayTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final Container monthDayContainer;

  @NonNull
  public final AppCompatTextView monthTextView;

  @NonNull
  public final AppCompatTextView secondTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private MainMineMyCoinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countTextView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView dayTextView, @NonNull AppCompatImageView iconImageView,
      @NonNull View lineView, @NonNull Container monthDayContainer,
      @NonNull AppCompatTextView monthTextView, @NonNull AppCompatTextView secondTitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.dateTextView = dateTextView;
    this.dayTextView = dayTextView;
    this.iconImageView = iconImageView;
    this.lineView = lineView;
    this.monthDayContainer = monthDayContainer;
    this.monthTextView = monthTextView;
    this.secondTitleTextView = secondTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the row's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, pass the RecyclerView as parent with attachToParent false: the row gets
    // layout params from the parent, but is not added, because a RecyclerView adds its rows
    // itself.
    View root = inflater.inflate(R.layout.main_mine_my_coin_item, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; throws NullPointerException if the flag is true but parent
      // is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyCoinItemBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order and the first failure breaks out. If only
    // title_text_view is missing, eight lookups succeed and id still holds title_text_view at the
    // break.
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

      id = R.id.day_text_view;
      AppCompatTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.month_day_container;
      // The result is inferred as Container; if the layout puts a different view type under this
      // id, the assignment throws ClassCastException.
      Container monthDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthDayContainer == null) {
        break missingId;
      }

      id = R.id.month_text_view;
      AppCompatTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.second_title_text_view;
      AppCompatTextView secondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the row layout's top element to be one.
      return new MainMineMyCoinItemBinding((ConstraintLayout) rootView, countTextView, dateTextView,
          dayTextView, iconImageView, lineView, monthDayContainer, monthTextView,
          secondTitleTextView, titleTextView);
    }
    // Builds the error text from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
