/*
 * Holds typed references to the three ConstraintButton views hShapeButton, sShapeButton and
 * vShapeButton of the pop-menu layout. inflate adds that layout's content into a caller-supplied
 * parent and then hands the parent to bind. bind looks the three buttons up by id and throws if
 * any is absent, so the parent itself serves as this binding's root.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreatePreviewShapePopMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintButton hShapeButton;

  @NonNull
  public final ConstraintButton sShapeButton;

  @NonNull
  public final ConstraintButton vShapeButton;

  private SolrozoCreatePreviewShapePopMenuBinding(@NonNull View rootView,
      @NonNull ConstraintButton hShapeButton, @NonNull ConstraintButton sShapeButton,
      @NonNull ConstraintButton vShapeButton) {
    this.rootView = rootView;
    this.hShapeButton = hShapeButton;
    this.sShapeButton = sShapeButton;
    this.vShapeButton = vShapeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreatePreviewShapePopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here
    // explicitly before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so parent, not a newly
    // created view, is what bind searches and what getRoot later returns.
    inflater.inflate(R.layout.solrozo_create_preview_shape_pop_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static SolrozoCreatePreviewShapePopMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first missing view; the
    // code after the block turns it into a readable name for the message.
    missingId: {
      id = R.id.h_shape_button;
      ConstraintButton hShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (hShapeButton == null) {
        break missingId;
      }

      id = R.id.s_shape_button;
      ConstraintButton sShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (sShapeButton == null) {
        break missingId;
      }

      id = R.id.v_shape_button;
      ConstraintButton vShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (vShapeButton == null) {
        break missingId;
      }

      return new SolrozoCreatePreviewShapePopMenuBinding(rootView, hShapeButton, sShapeButton,
          vShapeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
