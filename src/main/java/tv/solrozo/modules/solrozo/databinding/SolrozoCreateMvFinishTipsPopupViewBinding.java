/*
 * Binds the seven required children of the solrozo_create_mv_finish_tips_popup_view layout to
 * final fields under a ConstraintLayout root: two Buttons, a check box, three text views and a
 * LinearLayout. inflate builds the layout and passes the root to bind. bind checks each id in
 * declaration order and builds the instance only when all seven are found; otherwise it throws a
 * NullPointerException naming the first one absent.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvFinishTipsPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyVipButton;

  @NonNull
  public final Button closeButton;

  /**
   * An AppCompatCheckBox, so it carries a checked state that callers can read or set in addition
   * to any click handling.
   */
  @NonNull
  public final AppCompatCheckBox noPromptButton;

  @NonNull
  public final AppCompatTextView noPromptText;

  @NonNull
  public final LinearLayout operationHintContainer;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Parameters follow the lookup order in bind, which alone calls this after every view has passed
   * its null check.
   */
  private SolrozoCreateMvFinishTipsPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyVipButton, @NonNull Button closeButton,
      @NonNull AppCompatCheckBox noPromptButton, @NonNull AppCompatTextView noPromptText,
      @NonNull LinearLayout operationHintContainer, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.buyVipButton = buyVipButton;
    this.closeButton = closeButton;
    this.noPromptButton = noPromptButton;
    this.noPromptText = noPromptText;
    this.operationHintContainer = operationHintContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvFinishTipsPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvFinishTipsPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the next lines so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.solrozo_create_mv_finish_tips_popup_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvFinishTipsPopupViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still set.
    int id;
    missingId: {
      id = R.id.buy_vip_button;
      Button buyVipButton = ViewBindings.findChildViewById(rootView, id);
      if (buyVipButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.no_prompt_button;
      AppCompatCheckBox noPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (noPromptButton == null) {
        break missingId;
      }

      id = R.id.no_prompt_text;
      AppCompatTextView noPromptText = ViewBindings.findChildViewById(rootView, id);
      if (noPromptText == null) {
        break missingId;
      }

      id = R.id.operation_hint_container;
      LinearLayout operationHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationHintContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // This is the same R.id constant the recommend item layout uses. Each lookup is confined to
      // this root's descendants, so the shared id resolves to this popup's own view.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout gets through all seven
      // lookups and then throws ClassCastException.
      return new SolrozoCreateMvFinishTipsPopupViewBinding((ConstraintLayout) rootView, buyVipButton,
          closeButton, noPromptButton, noPromptText, operationHintContainer, subtitleTextView,
          titleTextView);
    }
    // Example: if only operation_hint_container is missing, the first four lookups pass, id is
    // left at R.id.operation_hint_container, and the message ends with
    // id/operation_hint_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
