/*
 * Binds the refill limit alert layout into typed fields: two action buttons, a title and a
 * description. inflate builds the layout and passes its root to bind, which checks each child ID
 * in order and throws on the first one missing. The root serves as both rootView and
 * fillContainer, so those two fields always refer to the same ConstraintLayout.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkRefillLimitAlertViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button aiGenerateButton;

  @NonNull
  public final Button continueAutoFillButton;

  @NonNull
  public final TextView descTextView;

  /**
   * This is the root layout itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fillContainer;

  @NonNull
  public final TextView titleTextView;

  private SolrozoCreateMvWorkRefillLimitAlertViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button aiGenerateButton, @NonNull Button continueAutoFillButton,
      @NonNull TextView descTextView, @NonNull ConstraintLayout fillContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.aiGenerateButton = aiGenerateButton;
    this.continueAutoFillButton = continueAutoFillButton;
    this.descTextView = descTextView;
    this.fillContainer = fillContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkRefillLimitAlertViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkRefillLimitAlertViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment is handled separately by the
    // check below.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_refill_limit_alert_view, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkRefillLimitAlertViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path can report the ID that was not found.
    int id;
    missingId: {
      id = R.id.ai_generate_button;
      Button aiGenerateButton = ViewBindings.findChildViewById(rootView, id);
      if (aiGenerateButton == null) {
        break missingId;
      }

      id = R.id.continue_auto_fill_button;
      Button continueAutoFillButton = ViewBindings.findChildViewById(rootView, id);
      if (continueAutoFillButton == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      // The root fills this field, so it is cast rather than searched for. The cast sits after the
      // description check and before the title lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException there.
      ConstraintLayout fillContainer = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SolrozoCreateMvWorkRefillLimitAlertViewBinding((ConstraintLayout) rootView,
          aiGenerateButton, continueAutoFillButton, descTextView, fillContainer, titleTextView);
    }
    // Reached only by a break, e.g. when continue_auto_fill_button is absent. The search stops at
    // that point and the message names that view alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
