/*
 * Binds the main_bind_account_type_dialog layout, rooted in a Container, to two image views and
 * one text view. inflate builds the tree from the layout and delegates to bind. bind resolves the
 * three children by id one after another and throws a NullPointerException naming the first one it
 * cannot find. The constructor is private, so instances come only from bind after every lookup has
 * succeeded.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainBindAccountTypeDialogBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final ImageView ivDouyin;

  @NonNull
  public final ImageView ivKwai;

  @NonNull
  public final TextView mainTextview2;

  private MainBindAccountTypeDialogBinding(@NonNull Container rootView,
      @NonNull ImageView ivDouyin, @NonNull ImageView ivKwai, @NonNull TextView mainTextview2) {
    this.rootView = rootView;
    this.ivDouyin = ivDouyin;
    this.ivKwai = ivKwai;
    this.mainTextview2 = mainTextview2;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBindAccountTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBindAccountTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens through addView below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_bind_account_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBindAccountTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups cover the two image views first, then main_textview2; if only main_textview2 is
    // absent, id equals R.id.main_textview2 at the break and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.ivDouyin;
      ImageView ivDouyin = ViewBindings.findChildViewById(rootView, id);
      if (ivDouyin == null) {
        break missingId;
      }

      id = R.id.ivKwai;
      ImageView ivKwai = ViewBindings.findChildViewById(rootView, id);
      if (ivKwai == null) {
        break missingId;
      }

      id = R.id.main_textview2;
      TextView mainTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextview2 == null) {
        break missingId;
      }

      // A root that is not a Container throws ClassCastException here, after all three children
      // were found.
      return new MainBindAccountTypeDialogBinding((Container) rootView, ivDouyin, ivKwai,
          mainTextview2);
    }
    // getResourceName needs the root's resources to turn the stored id into a name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
