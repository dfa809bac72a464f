/*
 * Binds the song import help screen: a ConstraintLayout root, an image view and a library
 * NavigationBar. inflate builds the tree from the layout resource and passes the root to bind.
 * bind can also be called alone on an existing tree. It resolves help_image_view before top_bar,
 * so when both are missing, the reported ID is help_image_view.
 */
package tv.solrozo.modules.solrozo.databinding;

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
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the help image and navigation bar of solrozo_create_choose_song_import_help_fragment. Both
 * must exist under the root or bind throws.
 */
public final class SolrozoCreateChooseSongImportHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView helpImageView;

  /**
   * The NavigationBar type comes from the project UI library. A view with ID top_bar of another
   * class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final NavigationBar topBar;

  private SolrozoCreateChooseSongImportHelpFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SolrozoCreateChooseSongImportHelpFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root keeps only the layout params declared in
    // its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportHelpFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_import_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportHelpFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result breaks out of the labelled block with id still set to this ID, which is what
      // the code after the block reports.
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

      // Reached only when both views were found. A root of any other class than ConstraintLayout
      // fails this cast with ClassCastException.
      return new SolrozoCreateChooseSongImportHelpFragmentBinding((ConstraintLayout) rootView,
          helpImageView, topBar);
    }
    // getResourceName turns the integer held in id into its full package:type/entry name, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
