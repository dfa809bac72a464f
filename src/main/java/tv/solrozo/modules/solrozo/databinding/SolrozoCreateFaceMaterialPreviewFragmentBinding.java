/*
 * Binds the face-material preview screen: a title bar with a back icon and title text, a
 * FrameLayout, and a submit Button, all under a ConstraintLayout root. inflate creates the tree
 * and passes its root to bind, which resolves btnSubmit, frameLayout, iv_back, titleBar and
 * tv_title in that order. The first id that resolves to null ends the sequence with a
 * NullPointerException naming it. When all five are found, the private constructor stores them for
 * callers.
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
 * Binding for solrozo_create_face_material_preview_fragment. btnSubmit is the module's own Button
 * type, not android.widget.Button, so a widget of the framework type under that id would fail the
 * generic lookup's cast.
 */
public final class SolrozoCreateFaceMaterialPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SolrozoCreateFaceMaterialPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout titleBar,
      @NonNull AppCompatTextView tvTitle) {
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
  public static SolrozoCreateFaceMaterialPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateFaceMaterialPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root, not parent, which is what
    // bind expects; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_face_material_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateFaceMaterialPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix camelCase (btnSubmit, frameLayout, titleBar) and snake_case (iv_back,
      // tv_title); each R constant follows the layout's spelling, so field names and ids do not
      // map by one rule.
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

      // Reached only after all five lookups succeed; the rootView cast then requires the layout
      // root to be a ConstraintLayout, or ClassCastException is thrown.
      return new SolrozoCreateFaceMaterialPreviewFragmentBinding((ConstraintLayout) rootView,
          btnSubmit, frameLayout, ivBack, titleBar, tvTitle);
    }
    // Example: with titleBar absent, id is R.id.titleBar when the block exits, so the message
    // names titleBar and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
