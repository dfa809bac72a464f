/*
 * Binds the choose-style item layout, a ConstraintLayout root holding a lyrics switch with its
 * label, a more button and a style list. inflate creates the layout and passes the root to bind.
 * bind looks up the four children in order and builds the binding, or throws naming the first id
 * it could not find.
 */
package tv.solrozo.modules.solrozo.databinding;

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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.SwitchButton;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkChooseStyleItemBinding implements ViewBinding {
  /**
   * The item's root, reached through getRoot. The four public fields are descendants found inside
   * it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton lyricsSwitchButton;

  @NonNull
  public final AppCompatTextView lyricsSwitchTextView;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final RecyclerView styleRecyclerView;

  /**
   * Private, so instances come only from bind after every view has been found. The constructor
   * only stores the references.
   */
  private SolrozoCreateMvWorkChooseStyleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton lyricsSwitchButton, @NonNull AppCompatTextView lyricsSwitchTextView,
      @NonNull Button moreButton, @NonNull RecyclerView styleRecyclerView) {
    this.rootView = rootView;
    this.lyricsSwitchButton = lyricsSwitchButton;
    this.lyricsSwitchTextView = lyricsSwitchTextView;
    this.moreButton = moreButton;
    this.styleRecyclerView = styleRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseStyleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseStyleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item's root, not the parent, is returned and bound. A
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_choose_style_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkChooseStyleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order fixes which id a failure names. For example, with both more_button and
    // style_recycler_view absent, the more_button check breaks first and the message reports
    // more_button.
    missingId: {
      id = R.id.lyrics_switch_button;
      SwitchButton lyricsSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (lyricsSwitchButton == null) {
        break missingId;
      }

      id = R.id.lyrics_switch_text_view;
      AppCompatTextView lyricsSwitchTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsSwitchTextView == null) {
        break missingId;
      }

      id = R.id.more_button;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.style_recycler_view;
      RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new SolrozoCreateMvWorkChooseStyleItemBinding((ConstraintLayout) rootView,
          lyricsSwitchButton, lyricsSwitchTextView, moreButton, styleRecyclerView);
    }
    // id still holds the lookup that failed. getResourceName expands it to its full resource name
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
