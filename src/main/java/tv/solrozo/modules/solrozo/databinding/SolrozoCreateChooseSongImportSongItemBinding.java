/*
 * Binds one layout with a ConstraintLayout root holding an inner ConstraintLayout, two text views
 * and a Button, exposed as final, non-null fields. The inflate overloads create the view and pass
 * it to bind, whose four id lookups run in a fixed order. The first lookup that returns null stops
 * the sequence and becomes an exception naming that id.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class SolrozoCreateChooseSongImportSongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final Button useButton;

  private SolrozoCreateChooseSongImportSongItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverContainer, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatTextView timeTextView, @NonNull Button useButton) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides layout params only; the view is attached manually when attachToParent is
    // true and is then bound.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_import_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookup order is coverContainer, nameTextView, timeTextView, then useButton. If only
    // useButton is absent, the first three lookups succeed and id is R.id.use_button when control
    // reaches the error path.
    missingId: {
      id = R.id.cover_container;
      ConstraintLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.use_button;
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast needs a ConstraintLayout root.
      return new SolrozoCreateChooseSongImportSongItemBinding((ConstraintLayout) rootView,
          coverContainer, nameTextView, timeTextView, useButton);
    }
    // getResourceName gives the package-qualified name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
