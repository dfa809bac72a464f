/*
 * Binds the subject-choosing layout to typed fields: a draft list, its title, a more-drafts button
 * with its own title text, and two ImageButtons. inflate builds the view tree and passes its root
 * to bind. bind looks up the six required views one after another and builds the binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first ID in lookup
 * order that was missing. Callers then reach each view through the public final fields.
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

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.main.create.R;

public final class CreateChooseSubjectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView draftList;

  @NonNull
  public final AppCompatTextView draftTitleTextView;

  @NonNull
  public final ConstraintButton moreDraftsButton;

  @NonNull
  public final AppCompatTextView moreDraftsButtonTitleTextView;

  @NonNull
  public final ImageButton mvButton;

  @NonNull
  public final ImageButton tripButton;

  private CreateChooseSubjectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView draftList, @NonNull AppCompatTextView draftTitleTextView,
      @NonNull ConstraintButton moreDraftsButton,
      @NonNull AppCompatTextView moreDraftsButtonTitleTextView, @NonNull ImageButton mvButton,
      @NonNull ImageButton tripButton) {
    this.rootView = rootView;
    this.draftList = draftList;
    this.draftTitleTextView = draftTitleTextView;
    this.moreDraftsButton = moreDraftsButton;
    this.moreDraftsButtonTitleTextView = moreDraftsButtonTitleTextView;
    this.mvButton = mvButton;
    this.tripButton = tripButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseSubjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseSubjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the later addView attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.create_choose_subject_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseSubjectFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    // Lookups stop at the first null, so a layout lacking both more_drafts_button and trip_button
    // reports more_drafts_button, which comes earlier.
    missingId: {
      id = R.id.draft_list;
      RecyclerView draftList = ViewBindings.findChildViewById(rootView, id);
      if (draftList == null) {
        break missingId;
      }

      id = R.id.draft_title_text_view;
      AppCompatTextView draftTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (draftTitleTextView == null) {
        break missingId;
      }

      id = R.id.more_drafts_button;
      ConstraintButton moreDraftsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreDraftsButton == null) {
        break missingId;
      }

      // The lookup searches the whole tree below the root, so this text view is found even if it
      // sits inside moreDraftsButton.
      id = R.id.more_drafts_button_title_text_view;
      AppCompatTextView moreDraftsButtonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreDraftsButtonTitleTextView == null) {
        break missingId;
      }

      id = R.id.mv_button;
      ImageButton mvButton = ViewBindings.findChildViewById(rootView, id);
      if (mvButton == null) {
        break missingId;
      }

      // ImageButton is the project's own class; a view of another type under this ID fails as
      // ClassCastException, not as a missing view.
      id = R.id.trip_button;
      ImageButton tripButton = ViewBindings.findChildViewById(rootView, id);
      if (tripButton == null) {
        break missingId;
      }

      // All six views exist at this point; the cast requires a ConstraintLayout root.
      return new CreateChooseSubjectFragmentBinding((ConstraintLayout) rootView, draftList,
          draftTitleTextView, moreDraftsButton, moreDraftsButtonTitleTextView, mvButton, tripButton);
    }
    // The message uses the resource name, for example package:id/draft_list, of the ID held when
    // control broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
