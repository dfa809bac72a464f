/*
 * Holds typed references to the sixteen child views of the score popup layout, among them the rank
 * texts, the lyrics row, the operation hint row, the score icon and the left and right buttons. A
 * binding is made either by inflate, which inflates the layout and passes its root to bind, or by
 * calling bind directly on a view that is already inflated. bind looks up each child by id. It
 * returns a binding in which every field is non-null, or it throws a NullPointerException naming
 * the first id that is missing, so callers need no null checks on these fields.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkScorePopupViewBinding implements ViewBinding {
  /**
   * Root of the popup. bind casts the given view to ConstraintLayout only after all sixteen
   * lookups succeed, so a view of another type throws ClassCastException at that point rather than
   * earlier.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final LinearLayout lyricsContainer;

  @NonNull
  public final AppCompatImageView lyricsIcon;

  @NonNull
  public final AppCompatTextView lyricsTextView;

  @NonNull
  public final LinearLayout operationHintContainer;

  @NonNull
  public final AppCompatImageView operationHintLyricsIcon;

  @NonNull
  public final AppCompatTextView operationHintTextView;

  @NonNull
  public final AppCompatImageView operationHintUncompletedIcon;

  @NonNull
  public final AppCompatTextView rankHeaderTextView;

  @NonNull
  public final AppCompatTextView rankTailTextView;

  @NonNull
  public final LinearLayout rankTextContainer;

  @NonNull
  public final AppCompatTextView rankTextView;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final AppCompatTextView scoreHintTextView;

  @NonNull
  public final AppCompatImageView scoreIconImageView;

  /**
   * This constructor is private, and its only call is in bind, after all sixteen children have
   * been found. Every field is final and assigned once here, so a binding keeps pointing at the
   * same view objects for as long as it lives.
   */
  private SolrozoCreateMvWorkScorePopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull Button leftButton,
      @NonNull LinearLayout lyricsContainer, @NonNull AppCompatImageView lyricsIcon,
      @NonNull AppCompatTextView lyricsTextView, @NonNull LinearLayout operationHintContainer,
      @NonNull AppCompatImageView operationHintLyricsIcon,
      @NonNull AppCompatTextView operationHintTextView,
      @NonNull AppCompatImageView operationHintUncompletedIcon,
      @NonNull AppCompatTextView rankHeaderTextView, @NonNull AppCompatTextView rankTailTextView,
      @NonNull LinearLayout rankTextContainer, @NonNull AppCompatTextView rankTextView,
      @NonNull Button rightButton, @NonNull AppCompatTextView scoreHintTextView,
      @NonNull AppCompatImageView scoreIconImageView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.leftButton = leftButton;
    this.lyricsContainer = lyricsContainer;
    this.lyricsIcon = lyricsIcon;
    this.lyricsTextView = lyricsTextView;
    this.operationHintContainer = operationHintContainer;
    this.operationHintLyricsIcon = operationHintLyricsIcon;
    this.operationHintTextView = operationHintTextView;
    this.operationHintUncompletedIcon = operationHintUncompletedIcon;
    this.rankHeaderTextView = rankHeaderTextView;
    this.rankTailTextView = rankTailTextView;
    this.rankTextContainer = rankTextContainer;
    this.rankTextView = rankTextView;
    this.rightButton = rightButton;
    this.scoreHintTextView = scoreHintTextView;
    this.scoreIconImageView = scoreIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, narrowed to ConstraintLayout by the cast made in bind.
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkScorePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated by a container and is not attached.
    // The caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkScorePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still lets the root's layout attributes be resolved against
    // it. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_score_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a lookup fails the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkScorePopupViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block lets any null lookup break straight to the throw below, skipping the
    // constructor. Lookups run in this fixed order, so when several ids are missing only the first
    // is reported. For example, a missing left_button is named even if score_icon_image_view is
    // also absent.
    missingId: {
      id = R.id.button_container;
      // findChildViewById searches each child of rootView and that child's descendants, not
      // rootView itself, and returns null when nothing has the id or when rootView is not a
      // ViewGroup. Its result is cast to the declared type, so a view of another class under this
      // id throws ClassCastException.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.lyrics_container;
      LinearLayout lyricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyricsContainer == null) {
        break missingId;
      }

      id = R.id.lyrics_icon;
      AppCompatImageView lyricsIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyricsIcon == null) {
        break missingId;
      }

      id = R.id.lyrics_text_view;
      AppCompatTextView lyricsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsTextView == null) {
        break missingId;
      }

      id = R.id.operation_hint_container;
      LinearLayout operationHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationHintContainer == null) {
        break missingId;
      }

      id = R.id.operation_hint_lyrics_icon;
      AppCompatImageView operationHintLyricsIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationHintLyricsIcon == null) {
        break missingId;
      }

      id = R.id.operation_hint_text_view;
      AppCompatTextView operationHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationHintTextView == null) {
        break missingId;
      }

      id = R.id.operation_hint_uncompleted_icon;
      AppCompatImageView operationHintUncompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationHintUncompletedIcon == null) {
        break missingId;
      }

      id = R.id.rank_header_text_view;
      AppCompatTextView rankHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankHeaderTextView == null) {
        break missingId;
      }

      id = R.id.rank_tail_text_view;
      AppCompatTextView rankTailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTailTextView == null) {
        break missingId;
      }

      id = R.id.rank_text_container;
      LinearLayout rankTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankTextContainer == null) {
        break missingId;
      }

      id = R.id.rank_text_view;
      AppCompatTextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.score_hint_text_view;
      AppCompatTextView scoreHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreHintTextView == null) {
        break missingId;
      }

      id = R.id.score_icon_image_view;
      AppCompatImageView scoreIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (scoreIconImageView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The arguments follow the
      // constructor's parameter order, so the fields can only be kept aligned by keeping the two
      // lists in step.
      return new SolrozoCreateMvWorkScorePopupViewBinding((ConstraintLayout) rootView, buttonContainer,
          leftButton, lyricsContainer, lyricsIcon, lyricsTextView, operationHintContainer,
          operationHintLyricsIcon, operationHintTextView, operationHintUncompletedIcon,
          rankHeaderTextView, rankTailTextView, rankTextContainer, rankTextView, rightButton,
          scoreHintTextView, scoreIconImageView);
    }
    // id still holds the id from the lookup that failed, because each assignment comes before its
    // null check. getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
