/*
 * Binds the lyric screen's six views: title, editable subtitle, switch, tips text, scroll view and
 * lyric list. inflate creates the tree and passes it to bind. bind looks each one up below the
 * root in field order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.SwitchButton;
import tv.solrozo.modules.solrozo.R;

/**
 * Views of solrozo_gallery_lyric_fragment: title, subtitle and the editable lyric lines.
 */
public final class SolrozoGalleryLyricFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed EditText despite the tv prefix, so the view under R.id.tvSubtitle must be an EditText or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvSubtitle;

  /**
   * The SwitchButton class from the shared UI library, so the layout must use that class, or a
   * subclass, for this id.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvLyricTips;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvLyric;

  private SolrozoGalleryLyricFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull EditText tvSubtitle, @NonNull SwitchButton switchButton, @NonNull TextView tvLyricTips, @NonNull NestedScrollView scrollView, @NonNull RecyclerView rvLyric) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.switchButton = switchButton;
    this.tvLyricTips = tvLyricTips;
    this.scrollView = scrollView;
    this.rvLyric = rvLyric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryLyricFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryLyricFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only shapes layout params, and addView
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_gallery_lyric_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryLyricFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order sets which id is reported. With both tvLyricTips and rvLyric absent, the
    // message names tvLyricTips.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      EditText tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvLyricTips;
      TextView tvLyricTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricTips == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rvLyric;
      // Looked up from the root, like scrollView. bind checks only that the list is somewhere
      // below the root, not that it sits inside scrollView.
      RecyclerView rvLyric = ViewBindings.findChildViewById(rootView, id);
      if (rvLyric == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new SolrozoGalleryLyricFragmentBinding((ConstraintLayout) rootView, tvTitle, tvSubtitle, switchButton, tvLyricTips, scrollView, rvLyric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
