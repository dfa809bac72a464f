/*
 * Wraps the inflated renderer error popup layout so callers get typed references to its logo
 * image, OK button, subtitle and title without their own view lookups. A binding is made by
 * inflate, which inflates the layout, optionally attaches it and passes the root to bind, or by
 * calling bind on a view that is already inflated. bind either returns a binding whose four child
 * fields are all non-null or throws, so a binding that exists never holds a null view.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkRendererErrorPopupViewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to Container once every lookup has succeeded, so a layout with
   * another root type throws ClassCastException there.
   */
  @NonNull
  private final Container rootView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private SolrozoCreateMvWorkRendererErrorPopupViewBinding(@NonNull Container rootView,
      @NonNull AppCompatImageView logoImageView, @NonNull Button okButton,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.okButton = okButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkRendererErrorPopupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated by a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkRendererErrorPopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, while parent still
    // lets the root's layout attributes be resolved against it. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_renderer_error_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkRendererErrorPopupViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and break out at the first null, which skips the
    // constructor. If ok_button and title_text_view were both absent, the error would name
    // ok_button.
    missingId: {
      id = R.id.logo_image_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup.
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SolrozoCreateMvWorkRendererErrorPopupViewBinding((Container) rootView,
          logoImageView, okButton, subtitleTextView, titleTextView);
    }
    // This is reached only through a break. getResourceName renders the numeric id in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
