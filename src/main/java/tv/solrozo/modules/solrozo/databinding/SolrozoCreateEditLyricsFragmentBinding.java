/*
 * Maps the views of the lyrics-editing layout to typed fields. inflate builds the view tree from
 * R.layout.solrozo_create_edit_lyrics_fragment and hands the new root to bind. bind looks up each
 * child id in a fixed order and calls the private constructor only when every lookup succeeds; the
 * constructor just stores the references. A missing view stops the sequence at the first gap and
 * surfaces as a NullPointerException naming that id. The instance holds no state beyond the view
 * references.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.editlyrics.EditLyricsView;

/**
 * Holds the seventeen views of solrozo_create_edit_lyrics_fragment by id, so callers need no
 * findViewById. Every field is set once in the constructor and is never null, because bind refuses
 * to build an instance unless each view is found.
 */
public final class SolrozoCreateEditLyricsFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same View object given to bind, narrowed
   * by a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container circleDotView;

  @NonNull
  public final ConstraintLayout clearContainer;

  @NonNull
  public final AppCompatTextView clearContainerTextView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final EditLyricsView editLyricsView;

  @NonNull
  public final AppCompatImageView playImageView;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final AppCompatTextView progressTimeTextView;

  @NonNull
  public final ConstraintLayout recognizedContainer;

  @NonNull
  public final LinearLayout recognizedContent;

  @NonNull
  public final AppCompatImageView recognizedDiamondImageView;

  @NonNull
  public final AppCompatImageView recognizedImageView;

  @NonNull
  public final AppCompatTextView recognizedTextView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final AppCompatTextView searchContainerTextView;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments without checks,
   * relying on bind to have rejected nulls already.
   */
  private SolrozoCreateEditLyricsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container circleDotView, @NonNull ConstraintLayout clearContainer,
      @NonNull AppCompatTextView clearContainerTextView,
      @NonNull AppCompatTextView durationTextView, @NonNull EditLyricsView editLyricsView,
      @NonNull AppCompatImageView playImageView, @NonNull ConstraintLayout playerContainer,
      @NonNull SeekBar progressSeekBar, @NonNull AppCompatTextView progressTimeTextView,
      @NonNull ConstraintLayout recognizedContainer, @NonNull LinearLayout recognizedContent,
      @NonNull AppCompatImageView recognizedDiamondImageView,
      @NonNull AppCompatImageView recognizedImageView,
      @NonNull AppCompatTextView recognizedTextView, @NonNull ConstraintLayout searchContainer,
      @NonNull AppCompatTextView searchContainerTextView, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.circleDotView = circleDotView;
    this.clearContainer = clearContainer;
    this.clearContainerTextView = clearContainerTextView;
    this.durationTextView = durationTextView;
    this.editLyricsView = editLyricsView;
    this.playImageView = playImageView;
    this.playerContainer = playerContainer;
    this.progressSeekBar = progressSeekBar;
    this.progressTimeTextView = progressTimeTextView;
    this.recognizedContainer = recognizedContainer;
    this.recognizedContent = recognizedContent;
    this.recognizedDiamondImageView = recognizedDiamondImageView;
    this.recognizedImageView = recognizedImageView;
    this.recognizedTextView = recognizedTextView;
    this.searchContainer = searchContainer;
    this.searchContainerTextView = searchContainerTextView;
    this.topContainer = topContainer;
  }

  /**
   * Returns the layout root that a fragment or dialog would attach, not any of the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root then gets no layout params from a container, and the caller
   * is left to attach it.
   */
  @NonNull
  public static SolrozoCreateEditLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateEditLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout root itself;
    // with true it would return parent, and bind would search the wrong view. When a parent is
    // given, it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.solrozo_create_edit_lyrics_fragment, parent, false);
    // Attaching is done by hand afterwards; a true flag needs a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding, or throws; it inflates
   * nothing, so it can wrap a view tree that already exists.
   */
  @NonNull
  public static SolrozoCreateEditLyricsFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when control leaves the labeled block early, it
    // still holds the id that was not found.
    int id;
    // The labeled block gives one shared failure path: any failed lookup breaks out to the single
    // throw at the end, while full success returns from inside the block.
    missingId: {
      id = R.id.circle_dot_view;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its generic result is cast unchecked to the declared type, so a view of another class
      // under this id fails here with ClassCastException rather than a null.
      Container circleDotView = ViewBindings.findChildViewById(rootView, id);
      if (circleDotView == null) {
        break missingId;
      }

      id = R.id.clear_container;
      ConstraintLayout clearContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearContainer == null) {
        break missingId;
      }

      id = R.id.clear_container_text_view;
      AppCompatTextView clearContainerTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearContainerTextView == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      // This id is spelled editLyricsView in R, unlike the snake_case ids around it, so the
      // constant follows the layout's own spelling.
      id = R.id.editLyricsView;
      EditLyricsView editLyricsView = ViewBindings.findChildViewById(rootView, id);
      if (editLyricsView == null) {
        break missingId;
      }

      id = R.id.play_image_view;
      AppCompatImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.player_container;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.progress_time_text_view;
      AppCompatTextView progressTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeTextView == null) {
        break missingId;
      }

      id = R.id.recognized_container;
      ConstraintLayout recognizedContainer = ViewBindings.findChildViewById(rootView, id);
      if (recognizedContainer == null) {
        break missingId;
      }

      id = R.id.recognized_content;
      LinearLayout recognizedContent = ViewBindings.findChildViewById(rootView, id);
      if (recognizedContent == null) {
        break missingId;
      }

      id = R.id.recognized_diamond_image_view;
      AppCompatImageView recognizedDiamondImageView = ViewBindings.findChildViewById(rootView, id);
      if (recognizedDiamondImageView == null) {
        break missingId;
      }

      id = R.id.recognized_image_view;
      AppCompatImageView recognizedImageView = ViewBindings.findChildViewById(rootView, id);
      if (recognizedImageView == null) {
        break missingId;
      }

      id = R.id.recognized_text_view;
      AppCompatTextView recognizedTextView = ViewBindings.findChildViewById(rootView, id);
      if (recognizedTextView == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_container_text_view;
      AppCompatTextView searchContainerTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerTextView == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The rootView cast comes last,
      // so a root that is not a ConstraintLayout throws ClassCastException only after every child
      // has been found.
      return new SolrozoCreateEditLyricsFragmentBinding((ConstraintLayout) rootView, circleDotView,
          clearContainer, clearContainerTextView, durationTextView, editLyricsView, playImageView,
          playerContainer, progressSeekBar, progressTimeTextView, recognizedContainer,
          recognizedContent, recognizedDiamondImageView, recognizedImageView, recognizedTextView,
          searchContainer, searchContainerTextView, topContainer);
    }
    // Example: if circle_dot_view is found but clear_container is not, id holds
    // R.id.clear_container, getResourceName gives its package:id/clear_container form, and the
    // message ends with that. Lookups after the first gap never run, so only one missing id is
    // reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
