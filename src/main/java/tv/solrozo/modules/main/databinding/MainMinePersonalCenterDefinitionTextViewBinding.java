/*
 * Binds the definition-text layout, whose only looked-up child is one text view. inflate builds
 * the view tree and bind pairs the root with that text view.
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

public final class MainMinePersonalCenterDefinitionTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textTextView;

  private MainMinePersonalCenterDefinitionTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textTextView) {
    this.rootView = rootView;
    this.textTextView = textTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMinePersonalCenterDefinitionTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMinePersonalCenterDefinitionTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand below, so a null
    // parent is allowed only when the flag is false.
    View root = inflater.inflate(R.layout.main_mine_personal_center_definition_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMinePersonalCenterDefinitionTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is looked up, so when the exception is thrown it always names
      // text_text_view.
      id = R.id.text_text_view;
      AppCompatTextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new MainMinePersonalCenterDefinitionTextViewBinding((ConstraintLayout) rootView, textTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
