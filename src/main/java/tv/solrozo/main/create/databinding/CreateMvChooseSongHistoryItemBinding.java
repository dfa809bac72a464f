/*
 * Gives typed access to one create_mv_choose_song_history_item layout: a ConstraintLayout root
 * with a duration text view, a logo image view, a title text view and a Button under use_button.
 * bind checks the four children in that order and stores them in final public fields. Code filling
 * the row can then set text, images and click handling without searching the view tree again. Any
 * missing child makes bind throw.
 */
package tv.solrozo.main.create.databinding;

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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.main.create.R;

/**
 * Use the {@link #inflate} or {@link #bind} static methods to create an
 * instance of this class.
 *
 * <p>This is generated code. Do not modify by hand.
 */
@SuppressWarnings("unused")
public final class CreateMvChooseSongHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Button useButton;

  private CreateMvChooseSongHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTextView, @NonNull AppCompatImageView logoImageView,
      @NonNull AppCompatTextView titleTextView, @NonNull Button useButton) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMvChooseSongHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into
    // LayoutParams. The three-argument form with a parent and false keeps them while leaving
    // attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvChooseSongHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_mv_choose_song_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvChooseSongHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.duration_text_view;
      // Each lookup infers its type from the assigned variable. A view of another class under the
      // same ID throws ClassCastException rather than breaking out as missing.
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.use_button;
      // Button here is tv.solrozo.library.ui.Button, so the view under use_button must be that
      // class or a subclass, or the assignment throws ClassCastException.
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast needs a ConstraintLayout at the
      // top of the layout.
      return new CreateMvChooseSongHistoryItemBinding((ConstraintLayout) rootView, durationTextView,
          logoImageView, titleTextView, useButton);
    }
    // id still holds the ID whose lookup returned null, so the message names that child by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
