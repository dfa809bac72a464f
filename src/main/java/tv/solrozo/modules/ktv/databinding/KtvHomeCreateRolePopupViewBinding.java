/*
 * Binds the ktv_home_create_role_popup_view layout: a LinearLayout root holding a title, a role
 * list and an OK button. inflate creates the tree and passes it to bind. bind takes the root
 * itself as the content container, then looks up the other three children, and throws naming the
 * first one missing.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.ktv.R;

public final class KtvHomeCreateRolePopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and this field both return the root LinearLayout.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private KtvHomeCreateRolePopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull Button okButton,
      @NonNull RecyclerView roleRecyclerView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.okButton = okButton;
    this.roleRecyclerView = roleRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeCreateRolePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the popup host must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeCreateRolePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the root's layout params.
    View root = inflater.inflate(R.layout.ktv_home_create_role_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeCreateRolePopupViewBinding bind(@NonNull View rootView) {
    // The first assignment comes after the cast, but because every break follows an assignment, id
    // is always set when the error path reads it.
    int id;
    missingId: {
      // The root layout itself serves as the content container.
      LinearLayout contentContainer = (LinearLayout) rootView;

      // The root cast above already ran, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.role_recycler_view;
      RecyclerView roleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roleRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast repeats the earlier one, so it always succeeds on this path.
      return new KtvHomeCreateRolePopupViewBinding((LinearLayout) rootView, contentContainer,
          okButton, roleRecyclerView, titleTextView);
    }
    // Reached only when one of the three child lookups returned null, with id naming that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
