/*
 * Binds one editable lyric line: the text field, a count, a source label, a mask view and an edit
 * icon. inflate builds the row and hands it to bind. bind finds etLyric, tvCount, tvSource, etMask
 * and ivEdit below the root in that order. It throws a NullPointerException naming the first
 * absent id, so a returned binding never holds a null view.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

/**
 * Views of one editable lyric line.
 */
public final class SolrozoGalleryLyricItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLyric;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSource;

  /**
   * A plain View, so a view of any type under R.id.etMask satisfies bind.
   */
  @NonNull
  public final View etMask;

  @NonNull
  public final ImageView ivEdit;

  private SolrozoGalleryLyricItemBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etLyric, @NonNull TextView tvCount, @NonNull TextView tvSource, @NonNull View etMask, @NonNull ImageView ivEdit) {
    this.rootView = rootView;
    this.etLyric = etLyric;
    this.tvCount = tvCount;
    this.tvSource = tvSource;
    this.etMask = etMask;
    this.ivEdit = ivEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryLyricItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryLyricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params unless attachToParent asks for
    // the addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.solrozo_gallery_lyric_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryLyricItemBinding bind(@NonNull View rootView) {
    int id;
    // On each null result the code breaks here to the error path, with id still holding the id
    // just tried.
    missingId: {
      id = R.id.etLyric;
      EditText etLyric = ViewBindings.findChildViewById(rootView, id);
      if (etLyric == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.etMask;
      View etMask = ViewBindings.findChildViewById(rootView, id);
      if (etMask == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The line's top view must be a ConstraintLayout for this cast.
      return new SolrozoGalleryLyricItemBinding((ConstraintLayout) rootView, etLyric, tvCount, tvSource, etMask, ivEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
