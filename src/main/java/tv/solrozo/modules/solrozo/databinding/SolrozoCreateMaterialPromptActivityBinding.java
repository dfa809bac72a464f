/*
 * Binds the solrozo_create_material_prompt_activity layout to thirteen typed fields. They cover a
 * copy Button, a prompt EditText inside a nested ConstraintLayout, a help row, two
 * ShapeableImageView pictures with their labels, and a title area. The inflate overloads inflate
 * the layout, add it to a parent only when asked, and pass the root to bind. bind searches below
 * the root for the thirteen ids in a fixed order and stops at the first one that is missing. It
 * then throws a NullPointerException with that id's resource name. When every search succeeds, the
 * private constructor stores all the references along with the root.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds typed references to the thirteen views of the solrozo_create_material_prompt_activity
 * layout. The root and promptContainer are separate ConstraintLayouts, and getRoot returns the
 * outer one.
 */
public final class SolrozoCreateMaterialPromptActivityBinding implements ViewBinding {
  /**
   * This is the top-level view that bind received, cast to ConstraintLayout. It is a different
   * object from promptContainer, which bind finds by id below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button copyPromptButton;

  @NonNull
  public final TextView doubaoTextView;

  @NonNull
  public final LinearLayout helpActionLayout;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivDoubao;

  @NonNull
  public final ShapeableImageView ivJimeng;

  @NonNull
  public final TextView jimengTextView;

  /**
   * This ConstraintLayout is found as a descendant of rootView. bind does not check whether the
   * prompt EditText sits inside it.
   */
  @NonNull
  public final ConstraintLayout promptContainer;

  @NonNull
  public final EditText promptContentEditText;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameter order matches the call at the end of bind exactly. Adding or removing a view
   * means changing this signature, the field list and that call together.
   */
  private SolrozoCreateMaterialPromptActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button copyPromptButton, @NonNull TextView doubaoTextView,
      @NonNull LinearLayout helpActionLayout, @NonNull TextView helpTextView,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivDoubao,
      @NonNull ShapeableImageView ivJimeng, @NonNull TextView jimengTextView,
      @NonNull ConstraintLayout promptContainer, @NonNull EditText promptContentEditText,
      @NonNull TextView subTitleTextView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.copyPromptButton = copyPromptButton;
    this.doubaoTextView = doubaoTextView;
    this.helpActionLayout = helpActionLayout;
    this.helpTextView = helpTextView;
    this.ivBack = ivBack;
    this.ivDoubao = ivDoubao;
    this.ivJimeng = ivJimeng;
    this.jimengTextView = jimengTextView;
    this.promptContainer = promptContainer;
    this.promptContentEditText = promptContentEditText;
    this.subTitleTextView = subTitleTextView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMaterialPromptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's declared layout parameters are not applied at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMaterialPromptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.solrozo_create_material_prompt_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMaterialPromptActivityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookups run in this order: copyPromptButton, doubaoTextView, helpActionLayout,
    // helpTextView, ivBack, ivDoubao, ivJimeng, jimengTextView, promptContainer,
    // promptContentEditText, subTitleTextView, titleLayout, titleTextView. If, for example,
    // ivJimeng is absent, the first six resolve and id names ivJimeng.
    missingId: {
      id = R.id.copyPromptButton;
      Button copyPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (copyPromptButton == null) {
        break missingId;
      }

      id = R.id.doubaoTextView;
      TextView doubaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (doubaoTextView == null) {
        break missingId;
      }

      id = R.id.helpActionLayout;
      LinearLayout helpActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpActionLayout == null) {
        break missingId;
      }

      id = R.id.helpTextView;
      TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Two ShapeableImageView fields are resolved in sequence, and each needs its own id in the
      // layout. Swapping one for a plain ImageView in the layout would fail at this typed
      // assignment.
      id = R.id.ivDoubao;
      ShapeableImageView ivDoubao = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubao == null) {
        break missingId;
      }

      id = R.id.ivJimeng;
      ShapeableImageView ivJimeng = ViewBindings.findChildViewById(rootView, id);
      if (ivJimeng == null) {
        break missingId;
      }

      id = R.id.jimengTextView;
      TextView jimengTextView = ViewBindings.findChildViewById(rootView, id);
      if (jimengTextView == null) {
        break missingId;
      }

      // The nested container is looked up like any other view. If it is missing, the search stops
      // here and the views after it are never looked up.
      id = R.id.promptContainer;
      ConstraintLayout promptContainer = ViewBindings.findChildViewById(rootView, id);
      if (promptContainer == null) {
        break missingId;
      }

      id = R.id.promptContentEditText;
      EditText promptContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (promptContentEditText == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. Many parameters share a type, such as
      // TextView, so swapping two of them would still compile but bind the wrong views.
      return new SolrozoCreateMaterialPromptActivityBinding((ConstraintLayout) rootView,
          copyPromptButton, doubaoTextView, helpActionLayout, helpTextView, ivBack, ivDoubao,
          ivJimeng, jimengTextView, promptContainer, promptContentEditText, subTitleTextView,
          titleLayout, titleTextView);
    }
    // This is reached only by a break, so id holds the first missing view, reported by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
