/*
 * Binds the definition popup layout's close icon, list, OK button and title into typed fields.
 * inflate builds the layout and hands its root to bind, which checks each child ID in turn and
 * throws on the first one missing. The root view fills two fields: rootView, which getRoot
 * returns, and definitionContainer, so both refer to the same Container.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkDefinitionPopupViewBinding implements ViewBinding {
  /**
   * This is the same Container object as definitionContainer, the root of the inflated layout.
   */
  @NonNull
  private final Container rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final Container definitionContainer;

  @NonNull
  public final RecyclerView definitionRecyclerView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private SolrozoCreateMvWorkDefinitionPopupViewBinding(@NonNull Container rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull Container definitionContainer,
      @NonNull RecyclerView definitionRecyclerView, @NonNull Button okButton,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.definitionContainer = definitionContainer;
    this.definitionRecyclerView = definitionRecyclerView;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkDefinitionPopupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkDefinitionPopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it is left to the
    // attachToParent check that follows.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_definition_popup_view, parent, false);
    // A true attachToParent with a null parent cannot work, because addView is called on the
    // parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkDefinitionPopupViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the failure path after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The root itself supplies this field, so it is cast rather than looked up among the
      // children. Because the cast comes after the close icon check but before the other three
      // lookups, a root that is not a Container throws ClassCastException even when those views
      // are also missing.
      Container definitionContainer = (Container) rootView;

      id = R.id.definition_recycler_view;
      RecyclerView definitionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (definitionRecyclerView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SolrozoCreateMvWorkDefinitionPopupViewBinding((Container) rootView, closeImageView,
          definitionContainer, definitionRecyclerView, okButton, titleTextView);
    }
    // Converts the numeric ID into its resource name for the message, e.g. a missing ok_button is
    // reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
