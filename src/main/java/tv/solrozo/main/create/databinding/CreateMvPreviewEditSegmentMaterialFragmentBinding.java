/*
 * Wraps the material-editing layout, whose root is a ConstraintLayout, and holds direct references
 * to six of its child views. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both routes end in bind, which looks up each view by
 * ID and builds the instance only when every one is found. A missing view stops construction with
 * a NullPointerException naming the absent resource, so every public field is non-null for the
 * life of the object.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.Button;
import tv.solrozo.main.create.R;
import tv.solrozo.main.create.mv.preview.ScoreView;

public final class CreateMvPreviewEditSegmentMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button autoFillButton;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final AppCompatTextView scoreTextView;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintLayout titleView;

  /**
   * Private so that bind is the only way to get an instance, which keeps the all-views-present
   * guarantee.
   */
  private CreateMvPreviewEditSegmentMaterialFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button autoFillButton,
      @NonNull RecyclerView materialList, @NonNull AppCompatTextView scoreTextView,
      @NonNull ScoreView scoreView, @NonNull AppCompatTextView titleTextView,
      @NonNull ConstraintLayout titleView) {
    this.rootView = rootView;
    this.autoFillButton = autoFillButton;
    this.materialList = materialList;
    this.scoreTextView = scoreTextView;
    this.scoreView = scoreView;
    this.titleTextView = titleTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMvPreviewEditSegmentMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvPreviewEditSegmentMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and attaching is a
    // separate step below. A true attachToParent with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.create_mv_preview_edit_segment_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvPreviewEditSegmentMaterialFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this labeled block, id still
    // holds the first ID in this order that had no matching view. For example, if both score_view
    // and title_view are absent, the error names score_view.
    missingId: {
      id = R.id.auto_fill_button;
      Button autoFillButton = ViewBindings.findChildViewById(rootView, id);
      if (autoFillButton == null) {
        break missingId;
      }

      id = R.id.material_list;
      RecyclerView materialList = ViewBindings.findChildViewById(rootView, id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      AppCompatTextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.score_view;
      ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException after all six children were found.
      return new CreateMvPreviewEditSegmentMaterialFragmentBinding((ConstraintLayout) rootView,
          autoFillButton, materialList, scoreTextView, scoreView, titleTextView, titleView);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
