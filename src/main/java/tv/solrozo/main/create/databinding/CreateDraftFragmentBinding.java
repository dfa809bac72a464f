/*
 * Binds the draft layout, whose only required child is a RecyclerView, to typed fields. inflate
 * builds the tree from the layout resource and bind checks for draft_list before wrapping it with
 * the ConstraintLayout root. If draft_list is absent, bind throws a NullPointerException naming
 * it.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateDraftFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView draftList;

  private CreateDraftFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView draftList) {
    this.rootView = rootView;
    this.draftList = draftList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateDraftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateDraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; a non-null parent only supplies layout params
    // before the optional addView.
    View root = inflater.inflate(R.layout.create_draft_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateDraftFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    missingId: {
      // The search covers the views below rootView, not rootView itself.
      id = R.id.draft_list;
      RecyclerView draftList = ViewBindings.findChildViewById(rootView, id);
      if (draftList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CreateDraftFragmentBinding((ConstraintLayout) rootView, draftList);
    }
    // With one lookup, the message can only name the draft_list ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
