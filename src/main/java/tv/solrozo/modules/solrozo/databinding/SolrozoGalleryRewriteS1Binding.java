/*
 * Binds a layout whose entire content is one TextView acting as root, so rootView and tvContent
 * are the same object. inflate builds it from the layout resource, and bind casts the root instead
 * of searching children, so no missing-ID error can arise.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoGalleryRewriteS1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private SolrozoGalleryRewriteS1Binding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryRewriteS1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryRewriteS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and the parent only provides layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_gallery_rewrite_s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryRewriteS1Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root fails here with the
    // parameter name instead of at a later cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new SolrozoGalleryRewriteS1Binding((TextView) rootView, tvContent);
  }
}
