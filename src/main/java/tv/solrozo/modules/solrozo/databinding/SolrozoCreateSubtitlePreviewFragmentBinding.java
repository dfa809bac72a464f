/*
 * Binds the solrozo_create_subtitle_preview_fragment layout's submit button, frame layout, back
 * image, title bar and title text to typed fields. Views come either from inflate, which inflates
 * the layout without attaching and then optionally adds it to a parent, or from bind called on an
 * existing root. bind checks the five ids in a fixed order and creates the object only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id that was not
 * found, so a returned binding never has unset fields.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the five required views of the solrozo_create_subtitle_preview_fragment layout. Each field
 * is assigned once in the constructor and is never null afterwards.
 */
public final class SolrozoCreateSubtitlePreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSubmit uses the library's own tv.solrozo.libraries.ui.view.Button class. The layout must
   * declare that class at btnSubmit, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed RelativeLayout, so the layout must declare titleBar as a RelativeLayout or a subclass of
   * it.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, called only from bind once all five views are found. Argument order must match the
   * field order used there.
   */
  private SolrozoCreateSubtitlePreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout titleBar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateSubtitlePreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static SolrozoCreateSubtitlePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.solrozo_create_subtitle_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateSubtitlePreviewFragmentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups go btnSubmit, frameLayout, iv_back, titleBar, tv_title. If both iv_back and
      // tv_title are missing, for example, the message names iv_back.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root only after every lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SolrozoCreateSubtitlePreviewFragmentBinding((ConstraintLayout) rootView, btnSubmit,
          frameLayout, ivBack, titleBar, tvTitle);
    }
    // id still holds the failed lookup's value, and its full resource name becomes the text after
    // "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
