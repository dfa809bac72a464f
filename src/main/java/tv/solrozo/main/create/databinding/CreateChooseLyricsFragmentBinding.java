/*
 * Holds the views of the create_choose_lyrics_fragment layout: a ConstraintLayout root, the
 * lyrics_list RecyclerView and the ok_button Button. inflate turns the layout into views and
 * passes the root to bind, which resolves both children in a fixed order before building the
 * holder. If either child cannot be found, bind throws an exception naming that ID, so a holder
 * never carries a null view.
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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.main.create.R;

public final class CreateChooseLyricsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lyricsList;

  @NonNull
  public final Button okButton;

  private CreateChooseLyricsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lyricsList, @NonNull Button okButton) {
    this.rootView = rootView;
    this.lyricsList = lyricsList;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with attach set to false and added to parent separately, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.create_choose_lyrics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseLyricsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run lyrics_list first, then ok_button, and the first one that fails ends the
    // block; for example, a layout lacking only ok_button leaves id set to ok_button and reports
    // that name.
    missingId: {
      id = R.id.lyrics_list;
      RecyclerView lyricsList = ViewBindings.findChildViewById(rootView, id);
      if (lyricsList == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new CreateChooseLyricsFragmentBinding((ConstraintLayout) rootView, lyricsList,
          okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
