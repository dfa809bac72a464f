/*
 * Binds the six required children of the solrozo_create_mv_hd_audio_popup_view layout to final
 * fields under a Container root: two Buttons, two text views, a ConstraintLayout and a plain View.
 * The inflate overloads create the layout and hand its root to bind. bind looks up each id in
 * declaration order and constructs the instance only if all six exist; the first missing one ends
 * the lookups with a NullPointerException naming it.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvHdAudioPopupViewBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final AppCompatTextView agreementTextView;

  @NonNull
  public final Button buyVipBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View viewTag;

  /**
   * Only bind calls this, after every argument has passed its null check, so the public fields are
   * never null on a built instance.
   */
  private SolrozoCreateMvHdAudioPopupViewBinding(@NonNull Container rootView,
      @NonNull AppCompatTextView agreementTextView, @NonNull Button buyVipBtn,
      @NonNull Button cancelBtn, @NonNull ConstraintLayout imageContainer,
      @NonNull AppCompatTextView titleTextView, @NonNull View viewTag) {
    this.rootView = rootView;
    this.agreementTextView = agreementTextView;
    this.buyVipBtn = buyVipBtn;
    this.cancelBtn = cancelBtn;
    this.imageContainer = imageContainer;
    this.titleTextView = titleTextView;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvHdAudioPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvHdAudioPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done afterwards by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_create_mv_hd_audio_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvHdAudioPopupViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still set.
    int id;
    missingId: {
      id = R.id.agreement_text_view;
      AppCompatTextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.buy_vip_btn;
      Button buyVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Because the declared type is plain View, any view class under view_tag satisfies this
      // lookup; it fails only when the id is absent.
      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The root is cast to Container only after all six lookups, so a root of another class
      // throws ClassCastException here rather than the missing-view error.
      return new SolrozoCreateMvHdAudioPopupViewBinding((Container) rootView, agreementTextView,
          buyVipBtn, cancelBtn, imageContainer, titleTextView, viewTag);
    }
    // For example, with agreement_text_view present but buy_vip_btn missing, id was last set to
    // R.id.buy_vip_btn, so the message ends in id/buy_vip_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
