/*
 * Binds the rewrite dialog layout, whose Container root wraps an inner Container, a robot image, a
 * content LinearLayout and a ScrollView. inflate builds the tree, and bind resolves the four
 * children in the order container, ivRobot, llContent, scrollView, throwing on the first one it
 * does not find. The root and the inner container are separate fields, both typed Container.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoGalleryRewriteDialogBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  /**
   * This is a child with the ID container and a different object from rootView; getRoot never
   * returns it.
   */
  @NonNull
  public final Container container;

  @NonNull
  public final AppCompatImageView ivRobot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  private SolrozoGalleryRewriteDialogBinding(@NonNull Container rootView,
      @NonNull Container container, @NonNull AppCompatImageView ivRobot,
      @NonNull LinearLayout llContent, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.ivRobot = ivRobot;
    this.llContent = llContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryRewriteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryRewriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and the parent only contributes layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.solrozo_gallery_rewrite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryRewriteDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the ID to report.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches only below rootView, so the root itself is never matched even
      // if it carries this ID. The inner container must be a descendant.
      Container container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivRobot;
      AppCompatImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Built only when all four lookups return non-null. rootView is cast to Container here and
      // stays distinct from the container child found above.
      return new SolrozoGalleryRewriteDialogBinding((Container) rootView, container, ivRobot,
          llContent, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
