/*
 * Holds typed references to the twenty required child views of the choose-lyrics fragment layout,
 * so callers avoid repeated id lookups. Both inflate overloads lead into bind. bind looks up each
 * view by id in a fixed order and hands the views, with the root, to the private constructor.
 * Lookups stop at the first missing view, and bind then throws with that view's resource name, so
 * a binding is either complete or never built. The object keeps no state beyond these final
 * references, and getRoot exposes the root view that callers attach or return.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Binds the views of the solrozo_create_choose_lyrics_fragment layout. Instances come only from
 * bind, so every public field is non-null once the binding exists. The root must be a
 * ConstraintLayout.
 */
public final class SolrozoCreateChooseLyricsFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  /**
   * Typed as the module library Button, not android.widget.Button. The edit_button lookup in bind
   * is therefore assigned to that class, and a view of another class at that id fails with a
   * ClassCastException.
   */
  @NonNull
  public final Button editButton;

  @NonNull
  public final AppCompatImageView editorClearImageView;

  @NonNull
  public final Container editorContainer;

  @NonNull
  public final AppCompatEditText editorEditText;

  @NonNull
  public final LinearLayout lyricsContainer;

  @NonNull
  public final AppCompatTextView lyricsEmptyTextView;

  @NonNull
  public final RecyclerView lyricsList;

  @NonNull
  public final Button okButton;

  /**
   * Declared as a plain View, so any view class at seat_view passes the lookup; the same holds for
   * viewBaseLine.
   */
  @NonNull
  public final View seatView;

  @NonNull
  public final Container selectAudioButton;

  @NonNull
  public final AppCompatTextView selectAudioTextView;

  @NonNull
  public final AppCompatImageView subtitleClearImageView;

  @NonNull
  public final Container subtitleContainer;

  @NonNull
  public final AppCompatEditText subtitleEditText;

  @NonNull
  public final AppCompatImageView titleClearImageView;

  @NonNull
  public final Container titleContainer;

  @NonNull
  public final AppCompatEditText titleEditText;

  @NonNull
  public final View viewBaseLine;

  @NonNull
  public final AppCompatImageView vipImageView;

  /**
   * Stores each argument unchanged and performs no checks of its own; the non-null guarantee rests
   * entirely on bind rejecting a missing view before calling it.
   */
  private SolrozoCreateChooseLyricsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull Button editButton,
      @NonNull AppCompatImageView editorClearImageView, @NonNull Container editorContainer,
      @NonNull AppCompatEditText editorEditText, @NonNull LinearLayout lyricsContainer,
      @NonNull AppCompatTextView lyricsEmptyTextView, @NonNull RecyclerView lyricsList,
      @NonNull Button okButton, @NonNull View seatView, @NonNull Container selectAudioButton,
      @NonNull AppCompatTextView selectAudioTextView,
      @NonNull AppCompatImageView subtitleClearImageView, @NonNull Container subtitleContainer,
      @NonNull AppCompatEditText subtitleEditText,
      @NonNull AppCompatImageView titleClearImageView, @NonNull Container titleContainer,
      @NonNull AppCompatEditText titleEditText, @NonNull View viewBaseLine,
      @NonNull AppCompatImageView vipImageView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.editButton = editButton;
    this.editorClearImageView = editorClearImageView;
    this.editorContainer = editorContainer;
    this.editorEditText = editorEditText;
    this.lyricsContainer = lyricsContainer;
    this.lyricsEmptyTextView = lyricsEmptyTextView;
    this.lyricsList = lyricsList;
    this.okButton = okButton;
    this.seatView = seatView;
    this.selectAudioButton = selectAudioButton;
    this.selectAudioTextView = selectAudioTextView;
    this.subtitleClearImageView = subtitleClearImageView;
    this.subtitleContainer = subtitleContainer;
    this.subtitleEditText = subtitleEditText;
    this.titleClearImageView = titleClearImageView;
    this.titleContainer = titleContainer;
    this.titleEditText = titleEditText;
    this.viewBaseLine = viewBaseLine;
    this.vipImageView = vipImageView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the layout_ attributes on the
   * layout's root element are not turned into layout params, so the root gets params only when it
   * is later added to a container.
   */
  @NonNull
  public static SolrozoCreateChooseLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but attach is always false. The parent is used only to
    // build the root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.solrozo_create_choose_lyrics_fragment, parent, false);
    // Attaching here rather than inside inflate means bind always receives the layout's own root,
    // never the parent. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view as a descendant of rootView through ViewBindings.findChildViewById,
   * which skips rootView itself. Each result is assigned to a variable whose declared type fixes
   * the expected view class.
   */
  @NonNull
  public static SolrozoCreateChooseLyricsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing, which the error message below needs.
    int id;
    // Labelled block used as a single exit: every failed lookup breaks out to the shared error
    // path below, and only the success path returns from inside.
    missingId: {
      // The first absent view wins. If both edit_button and ok_button are missing, id is
      // R.id.edit_button when the break happens, and only that one is reported.
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editorClearImageView;
      AppCompatImageView editorClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (editorClearImageView == null) {
        break missingId;
      }

      id = R.id.editor_container;
      Container editorContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorContainer == null) {
        break missingId;
      }

      id = R.id.editorEditText;
      AppCompatEditText editorEditText = ViewBindings.findChildViewById(rootView, id);
      if (editorEditText == null) {
        break missingId;
      }

      id = R.id.lyrics_container;
      LinearLayout lyricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyricsContainer == null) {
        break missingId;
      }

      id = R.id.lyrics_empty_text_view;
      AppCompatTextView lyricsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsEmptyTextView == null) {
        break missingId;
      }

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

      id = R.id.seat_view;
      View seatView = ViewBindings.findChildViewById(rootView, id);
      if (seatView == null) {
        break missingId;
      }

      id = R.id.select_audio_button;
      Container selectAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAudioButton == null) {
        break missingId;
      }

      id = R.id.select_audio_text_view;
      AppCompatTextView selectAudioTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectAudioTextView == null) {
        break missingId;
      }

      id = R.id.subtitleClearImageView;
      AppCompatImageView subtitleClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleClearImageView == null) {
        break missingId;
      }

      id = R.id.subtitleContainer;
      Container subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.subtitleEditText;
      AppCompatEditText subtitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditText == null) {
        break missingId;
      }

      id = R.id.titleClearImageView;
      AppCompatImageView titleClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleClearImageView == null) {
        break missingId;
      }

      id = R.id.title_container;
      Container titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      AppCompatEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.view_base_line;
      View viewBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseLine == null) {
        break missingId;
      }

      id = R.id.vip_image_view;
      AppCompatImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The ConstraintLayout cast comes
      // last, so a root of another class shows up as a ClassCastException only when no view is
      // missing.
      return new SolrozoCreateChooseLyricsFragmentBinding((ConstraintLayout) rootView, coverImageView,
          editButton, editorClearImageView, editorContainer, editorEditText, lyricsContainer,
          lyricsEmptyTextView, lyricsList, okButton, seatView, selectAudioButton,
          selectAudioTextView, subtitleClearImageView, subtitleContainer, subtitleEditText,
          titleClearImageView, titleContainer, titleEditText, viewBaseLine, vipImageView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. A missing
    // cover_image_view is therefore reported by that entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same failure type as a null
    // dereference, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
