/*
 * Binds the song-import help layout to typed fields: an image view and a NavigationBar top bar.
 * inflate creates the tree and bind checks that both views exist before building the binding. The
 * first missing ID, in the order help_image_view and then top_bar, is reported in a
 * NullPointerException.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.main.create.R;

public final class CreateChooseSongImportHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView helpImageView;

  @NonNull
  public final NavigationBar topBar;

  private CreateChooseSongImportHelpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView helpImageView, @NonNull NavigationBar topBar) {
    this.rootView = rootView;
    this.helpImageView = helpImageView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseSongImportHelpFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseSongImportHelpFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes inflate return the layout root itself; attaching is done separately so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.create_choose_song_import_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseSongImportHelpFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, so
      // these IDs must belong to descendants of the layout root.
      id = R.id.help_image_view;
      AppCompatImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpImageView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Both views were found by this point; the cast requires a ConstraintLayout root.
      return new CreateChooseSongImportHelpFragmentBinding((ConstraintLayout) rootView, helpImageView,
          topBar);
    }
    // The message carries the full resource name, such as package:id/top_bar when only the bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
