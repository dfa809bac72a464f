/*
 * Binds the user message screen layout, main_mine_user_message_fragment, to typed fields. inflate
 * builds the view tree and forwards its root to bind. bind resolves seven required children in a
 * fixed order and passes them to the private constructor. The call either yields an instance with
 * every field non-null or throws on the first child it cannot find.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainMineUserMessageFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final Container contentEditTextContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final AppCompatTextView tipTextView;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * The constructor is only reached from bind, after all seven lookups succeed, which is why every
   * field can be marked NonNull.
   */
  private MainMineUserMessageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull AppCompatEditText contentEditText,
      @NonNull Container contentEditTextContainer, @NonNull RecyclerView listView,
      @NonNull Button sendButton, @NonNull AppCompatTextView tipTextView,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentEditText = contentEditText;
    this.contentEditTextContainer = contentEditTextContainer;
    this.listView = listView;
    this.sendButton = sendButton;
    this.tipTextView = tipTextView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineUserMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineUserMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent. parent
    // is still used for layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.main_mine_user_message_fragment, parent, false);
    // An attach request with a null parent fails at addView, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineUserMessageFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The lookups run in declaration order. The first null one breaks out with id still set to it.
    // For example, if bottom_container and content_edit_text are found but
    // content_edit_text_container is not, the exception names content_edit_text_container.
    missingId: {
      id = R.id.bottom_container;
      // Searches the root's descendants, not the root itself. A root that is not a ViewGroup makes
      // this first lookup return null.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      AppCompatEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.content_edit_text_container;
      Container contentEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTextContainer == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tip_text_view;
      AppCompatTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainMineUserMessageFragmentBinding((ConstraintLayout) rootView, bottomContainer,
          contentEditText, contentEditTextContainer, listView, sendButton, tipTextView,
          topContainer);
    }
    // Looks up the resource name of the last id tried, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
