/*
 * Binds the segment material fragment layout into typed fields: a LinearLayout root holding an
 * auto-fill button, a mode switch and its label, a material list, and score widgets. Both inflate
 * overloads end in bind, which looks up all eight children in a fixed order. bind stops at the
 * first child it cannot find and reports that child's resource name in a NullPointerException. A
 * binding is produced only when every view is present, so none of the public fields is ever null.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.SwitchButton;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.mv.view.ScoreView;

public final class SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button autoFillButton;

  @NonNull
  public final AppCompatTextView labelScore;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final SwitchButton modeSwitchButton;

  @NonNull
  public final AppCompatTextView modeTextView;

  /**
   * A ConstraintLayout Group is a View, so it is found and required like the other children; bind
   * fails if its ID is absent from the layout.
   */
  @NonNull
  public final Group scoreGroup;

  @NonNull
  public final AppCompatTextView scoreTextView;

  @NonNull
  public final ScoreView scoreView;

  private SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button autoFillButton, @NonNull AppCompatTextView labelScore,
      @NonNull RecyclerView materialList, @NonNull SwitchButton modeSwitchButton,
      @NonNull AppCompatTextView modeTextView, @NonNull Group scoreGroup,
      @NonNull AppCompatTextView scoreTextView, @NonNull ScoreView scoreView) {
    this.rootView = rootView;
    this.autoFillButton = autoFillButton;
    this.labelScore = labelScore;
    this.materialList = materialList;
    this.modeSwitchButton = modeSwitchButton;
    this.modeTextView = modeTextView;
    this.scoreGroup = scoreGroup;
    this.scoreTextView = scoreTextView;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form neither attaches the root nor gives it a parent for layout params;
    // callers add the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_edit_segment_material_fragment, parent, false);
    // Adding happens only on request, and then the parent must be non-null, since addView is
    // called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on a break it still holds the ID that was not
    // found. That ID feeds the error message below.
    int id;
    missingId: {
      id = R.id.auto_fill_button;
      Button autoFillButton = ViewBindings.findChildViewById(rootView, id);
      if (autoFillButton == null) {
        break missingId;
      }

      id = R.id.label_score;
      AppCompatTextView labelScore = ViewBindings.findChildViewById(rootView, id);
      if (labelScore == null) {
        break missingId;
      }

      id = R.id.material_list;
      RecyclerView materialList = ViewBindings.findChildViewById(rootView, id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.mode_switch_button;
      SwitchButton modeSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitchButton == null) {
        break missingId;
      }

      id = R.id.mode_text_view;
      AppCompatTextView modeTextView = ViewBindings.findChildViewById(rootView, id);
      if (modeTextView == null) {
        break missingId;
      }

      id = R.id.scoreGroup;
      Group scoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreGroup == null) {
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

      // The root must be a LinearLayout for this cast to succeed; the cast runs only after all
      // eight lookups have passed.
      return new SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding((LinearLayout) rootView,
          autoFillButton, labelScore, materialList, modeSwitchButton, modeTextView, scoreGroup,
          scoreTextView, scoreView);
    }
    // Only the first missing view is named: if label_score and score_view are both absent, the
    // message mentions label_score alone, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
