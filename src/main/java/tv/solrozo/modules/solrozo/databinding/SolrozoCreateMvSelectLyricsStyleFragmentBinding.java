/*
 * Binds the lyrics-style selection layout to typed fields, so callers reach its fifteen child
 * views without repeated id lookups. A caller either uses one of the inflate overloads, which
 * inflate the layout resource and pass the new root to bind, or calls bind directly with a root
 * inflated elsewhere. bind resolves each required child by id in a fixed order. It then either
 * builds an instance holding all of them or throws, naming the first id it could not find. Every
 * field is final and set once by the private constructor.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.mv.view.SizeStepView;
import tv.solrozo.modules.solrozo.create.mv.view.StrokeTextView;

public final class SolrozoCreateMvSelectLyricsStyleFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout. It is reached only through getRoot, while the public
   * fields below are descendants found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView borderColorRecyclerView;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final RecyclerView fontFamilyRecyclerView;

  @NonNull
  public final LinearLayout headContainer;

  @NonNull
  public final LinearLayout lyricsContainer;

  @NonNull
  public final StrokeTextView oneTextView;

  @NonNull
  public final SizeStepView sizeStepView;

  @NonNull
  public final LinearLayout speedContainer;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final AppCompatTextView speedTextView;

  @NonNull
  public final RecyclerView styleRecyclerView;

  @NonNull
  public final StrokeTextView subtitleTextView;

  @NonNull
  public final StrokeTextView threeTextView;

  @NonNull
  public final StrokeTextView titleTextView;

  @NonNull
  public final StrokeTextView twoTextView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor itself only assigns and checks nothing.
   */
  private SolrozoCreateMvSelectLyricsStyleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView borderColorRecyclerView, @NonNull RecyclerView colorRecyclerView,
      @NonNull RecyclerView fontFamilyRecyclerView, @NonNull LinearLayout headContainer,
      @NonNull LinearLayout lyricsContainer, @NonNull StrokeTextView oneTextView,
      @NonNull SizeStepView sizeStepView, @NonNull LinearLayout speedContainer,
      @NonNull SeekBar speedSeekBar, @NonNull AppCompatTextView speedTextView,
      @NonNull RecyclerView styleRecyclerView, @NonNull StrokeTextView subtitleTextView,
      @NonNull StrokeTextView threeTextView, @NonNull StrokeTextView titleTextView,
      @NonNull StrokeTextView twoTextView) {
    this.rootView = rootView;
    this.borderColorRecyclerView = borderColorRecyclerView;
    this.colorRecyclerView = colorRecyclerView;
    this.fontFamilyRecyclerView = fontFamilyRecyclerView;
    this.headContainer = headContainer;
    this.lyricsContainer = lyricsContainer;
    this.oneTextView = oneTextView;
    this.sizeStepView = sizeStepView;
    this.speedContainer = speedContainer;
    this.speedSeekBar = speedSeekBar;
    this.speedTextView = speedTextView;
    this.styleRecyclerView = styleRecyclerView;
    this.subtitleTextView = subtitleTextView;
    this.threeTextView = threeTextView;
    this.titleTextView = titleTextView;
    this.twoTextView = twoTextView;
  }

  /**
   * Returns the exact root view handed to bind, so the whole layout can be shown or attached
   * through the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout parameters
   * from a container until someone adds it to one.
   */
  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used to build layout parameters for the root, even when
   * attachToParent is false.
   */
  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.solrozo_create_mv_select_lyrics_style_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants for the given id. The order of the steps decides
   * which id is reported when several are missing. For example, if both colorRecyclerView and
   * speed_seek_bar are absent, the check on colorRecyclerView breaks first and the message names
   * that id.
   */
  @NonNull
  public static SolrozoCreateMvSelectLyricsStyleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.borderColorRecyclerView;
      RecyclerView borderColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (borderColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.fontFamilyRecyclerView;
      RecyclerView fontFamilyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyRecyclerView == null) {
        break missingId;
      }

      id = R.id.head_container;
      LinearLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.lyrics_container;
      LinearLayout lyricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyricsContainer == null) {
        break missingId;
      }

      id = R.id.one_text_view;
      StrokeTextView oneTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneTextView == null) {
        break missingId;
      }

      id = R.id.size_step_view;
      SizeStepView sizeStepView = ViewBindings.findChildViewById(rootView, id);
      if (sizeStepView == null) {
        break missingId;
      }

      id = R.id.speed_container;
      LinearLayout speedContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedContainer == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speed_text_view;
      AppCompatTextView speedTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedTextView == null) {
        break missingId;
      }

      id = R.id.styleRecyclerView;
      RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      StrokeTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.three_text_view;
      StrokeTextView threeTextView = ViewBindings.findChildViewById(rootView, id);
      if (threeTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      StrokeTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.two_text_view;
      StrokeTextView twoTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen lookups succeed. A root of another
      // type therefore throws ClassCastException here, not the missing-view error below.
      return new SolrozoCreateMvSelectLyricsStyleFragmentBinding((LinearLayout) rootView,
          borderColorRecyclerView, colorRecyclerView, fontFamilyRecyclerView, headContainer,
          lyricsContainer, oneTextView, sizeStepView, speedContainer, speedSeekBar, speedTextView,
          styleRecyclerView, subtitleTextView, threeTextView, titleTextView, twoTextView);
    }
    // id still holds the value assigned just before the lookup that failed. getResourceName turns
    // it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because every generated field is declared non-null and none
    // can be left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
