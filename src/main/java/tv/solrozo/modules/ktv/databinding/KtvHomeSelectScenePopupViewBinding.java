/*
 * Binds the ktv_home_select_scene_popup_view layout, whose root is a LinearLayout, to final
 * fields. The bound views are an OK button, a RecyclerView, and two Container groups, public and
 * secret, each with its own title and subtitle text views. inflate creates the view tree and
 * passes its root to bind. bind finds the eight children by ID and builds the binding through the
 * private constructor. If any child is absent, bind throws and names the first missing ID.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.ktv.R;

public final class KtvHomeSelectScenePopupViewBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, this root is a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button here is tv.solrozo.libraries.ui.view.Button, not the platform widget. The layout must
   * declare that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button okButton;

  @NonNull
  public final Container publicContainer;

  @NonNull
  public final AppCompatTextView publicSubtitleTextView;

  @NonNull
  public final AppCompatTextView publicTitleTextView;

  /**
   * Only the view reference is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView sceneRecyclerView;

  @NonNull
  public final Container secretContainer;

  @NonNull
  public final AppCompatTextView secretSubtitleTextView;

  @NonNull
  public final AppCompatTextView secretTitleTextView;

  /**
   * Private, and reached only from bind once every lookup is non-null, so each public field is set
   * to a found view.
   */
  private KtvHomeSelectScenePopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButton, @NonNull Container publicContainer,
      @NonNull AppCompatTextView publicSubtitleTextView,
      @NonNull AppCompatTextView publicTitleTextView, @NonNull RecyclerView sceneRecyclerView,
      @NonNull Container secretContainer, @NonNull AppCompatTextView secretSubtitleTextView,
      @NonNull AppCompatTextView secretTitleTextView) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.publicContainer = publicContainer;
    this.publicSubtitleTextView = publicSubtitleTextView;
    this.publicTitleTextView = publicTitleTextView;
    this.sceneRecyclerView = sceneRecyclerView;
    this.secretContainer = secretContainer;
    this.secretSubtitleTextView = secretSubtitleTextView;
    this.secretTitleTextView = secretTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeSelectScenePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no parent layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeSelectScenePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the popup's own LinearLayout root, not parent.
    // bind casts that root. parent is used only for layout params.
    View root = inflater.inflate(R.layout.ktv_home_select_scene_popup_view, parent, false);
    // Attaching is done here instead of by the inflater, and it needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeSelectScenePopupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. The first null breaks out of the block to the error
    // path, with id naming the view that was not found.
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.public_container;
      Container publicContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicContainer == null) {
        break missingId;
      }

      id = R.id.public_subtitle_text_view;
      AppCompatTextView publicSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (publicSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.public_title_text_view;
      AppCompatTextView publicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleTextView == null) {
        break missingId;
      }

      id = R.id.scene_recycler_view;
      RecyclerView sceneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sceneRecyclerView == null) {
        break missingId;
      }

      id = R.id.secret_container;
      Container secretContainer = ViewBindings.findChildViewById(rootView, id);
      if (secretContainer == null) {
        break missingId;
      }

      id = R.id.secret_subtitle_text_view;
      AppCompatTextView secretSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secretSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.secret_title_text_view;
      AppCompatTextView secretTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secretTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new KtvHomeSelectScenePopupViewBinding((LinearLayout) rootView, okButton,
          publicContainer, publicSubtitleTextView, publicTitleTextView, sceneRecyclerView,
          secretContainer, secretSubtitleTextView, secretTitleTextView);
    }
    // Reached only after a break. The message holds one resource name, such as package:id/entry,
    // for the first ID in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
