/*
 * Binds the solrozo_create_material_factory_activity layout, which has an edit field, a tips text,
 * a next-step Button, and a title area with a back image. The inflate overloads inflate the
 * layout, optionally add it to a parent, and give the root to bind. bind resolves the six views in
 * a fixed order and throws a NullPointerException naming the first missing id. A returned binding
 * therefore holds a non-null reference for every field.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds typed references to the views of the solrozo_create_material_factory_activity layout. The
 * root is a ConstraintLayout.
 */
public final class SolrozoCreateMaterialFactoryActivityBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to ConstraintLayout. getRoot returns it, for example
   * for an activity's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * An EditText is required at this id. bind assigns the lookup result to this type, so a view of
   * another class at this id throws before construction.
   */
  @NonNull
  public final EditText materialEditText;

  @NonNull
  public final TextView materialTipsTextView;

  /**
   * The Button type here is the project's own view class from its ui library, not
   * android.widget.Button. The layout must use that class for this id.
   */
  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so callers cannot skip bind's null checks.
   */
  private SolrozoCreateMaterialFactoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull EditText materialEditText,
      @NonNull TextView materialTipsTextView, @NonNull Button nextStepButton,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.materialEditText = materialEditText;
    this.materialTipsTextView = materialTipsTextView;
    this.nextStepButton = nextStepButton;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMaterialFactoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which gives a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMaterialFactoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent and break bind. So the root is inflated
    // detached and added only when asked, and a null parent makes that add throw.
    View root = inflater.inflate(R.layout.solrozo_create_material_factory_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMaterialFactoryActivityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return. For example, if nextStepButton is missing, ivBack,
    // materialEditText and materialTipsTextView have already resolved, and the message names
    // nextStepButton.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.materialEditText;
      EditText materialEditText = ViewBindings.findChildViewById(rootView, id);
      if (materialEditText == null) {
        break missingId;
      }

      id = R.id.materialTipsTextView;
      TextView materialTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTipsTextView == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SolrozoCreateMaterialFactoryActivityBinding((ConstraintLayout) rootView, ivBack,
          materialEditText, materialTipsTextView, nextStepButton, titleLayout, titleTextView);
    }
    // The message is built from the resource name of the id that failed, taken from the resources
    // of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
