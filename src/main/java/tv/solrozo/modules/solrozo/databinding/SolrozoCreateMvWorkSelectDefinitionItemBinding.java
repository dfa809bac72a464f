/*
 * Binds the definition select item layout, which has a ConstraintLayout root with a buy VIP text
 * view, a selection Container with its image, and title and subtitle texts. inflate creates the
 * layout and hands its root to bind. bind resolves the five children by id and either returns a
 * binding with every field set or throws on the first view it cannot find.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkSelectDefinitionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView even though its name calls it a button. The view under
   * buy_vip_button must be an AppCompatTextView or one of its subclasses, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView buyVipButton;

  @NonNull
  public final Container selectContainer;

  @NonNull
  public final AppCompatImageView selectImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * This constructor is private and is reached only from bind, after all five lookups have
   * succeeded, so no field is ever null.
   */
  private SolrozoCreateMvWorkSelectDefinitionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buyVipButton, @NonNull Container selectContainer,
      @NonNull AppCompatImageView selectImageView, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.buyVipButton = buyVipButton;
    this.selectContainer = selectContainer;
    this.selectImageView = selectImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkSelectDefinitionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the item root is not attached and has no parent-generated layout params. The
    // code that owns the item has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkSelectDefinitionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the item root itself. parent is passed
    // only so the root's layout attributes can be resolved. When attachToParent is true, a null
    // parent throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_select_definition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkSelectDefinitionItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null. If buy_vip_button and
    // title_text_view were both absent, only buy_vip_button would be reported.
    missingId: {
      id = R.id.buy_vip_button;
      AppCompatTextView buyVipButton = ViewBindings.findChildViewById(rootView, id);
      if (buyVipButton == null) {
        break missingId;
      }

      id = R.id.select_container;
      Container selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      AppCompatImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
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

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child has been found.
      return new SolrozoCreateMvWorkSelectDefinitionItemBinding((ConstraintLayout) rootView,
          buyVipButton, selectContainer, selectImageView, subtitleTextView, titleTextView);
    }
    // id names the failed lookup, since each id is assigned just before its check, and
    // getResourceName turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
