/*
 * Binds a definition-level row with three text views for level, definition and resolution. inflate
 * loads the row and passes its root to bind, which checks the views one by one and returns a
 * holder with all three, or throws naming the first missing one.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainMinePersonalCenterDefintionLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView levelTextView;

  @NonNull
  public final AppCompatTextView definitionTextView;

  @NonNull
  public final AppCompatTextView resolutionTextView;

  private MainMinePersonalCenterDefintionLevelItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView levelTextView, @NonNull AppCompatTextView definitionTextView, @NonNull AppCompatTextView resolutionTextView) {
    this.rootView = rootView;
    this.levelTextView = levelTextView;
    this.definitionTextView = definitionTextView;
    this.resolutionTextView = resolutionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMinePersonalCenterDefintionLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMinePersonalCenterDefintionLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is a separate
    // step below that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_personal_center_defintion_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMinePersonalCenterDefintionLevelItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it on the failing view. With
    // level_text_view found and definition_text_view missing, the error names
    // definition_text_view, and resolution_text_view is never searched.
    missingId: {
      id = R.id.level_text_view;
      AppCompatTextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      id = R.id.definition_text_view;
      AppCompatTextView definitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (definitionTextView == null) {
        break missingId;
      }

      id = R.id.resolution_text_view;
      AppCompatTextView resolutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (resolutionTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the root must be a ConstraintLayout
      // for the cast.
      return new MainMinePersonalCenterDefintionLevelItemBinding((ConstraintLayout) rootView, levelTextView, definitionTextView, resolutionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
