/*
 * Binds the import fragment layout: a root ConstraintLayout, a FragmentContainerView, a
 * LinearLayout tab bar container and three ConstraintButtons (link import, local audio, local
 * video), each paired by name with an icon image view and a title text view. All eleven children
 * are required. Creation runs from inflate into bind, which checks the children one after another
 * in the same order as the fields; the first absent one aborts with a NullPointerException naming
 * its id, otherwise an immutable binding is returned.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.main.create.R;

public final class CreateVlogChooseSongImportFragmentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested fragment host; this class only finds it and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintButton linkImportButton;

  @NonNull
  public final AppCompatImageView linkImportButtonIconImageView;

  @NonNull
  public final AppCompatTextView linkImportButtonTitleTextView;

  @NonNull
  public final ConstraintButton localAudioButton;

  @NonNull
  public final AppCompatImageView localAudioButtonIconImageView;

  @NonNull
  public final AppCompatTextView localAudioButtonTitleTextView;

  @NonNull
  public final ConstraintButton localVideoButton;

  @NonNull
  public final AppCompatImageView localVideoButtonIconImageView;

  @NonNull
  public final AppCompatTextView localVideoButtonTitleTextView;

  /**
   * Required like every other child, so a layout without tabbar_container cannot be bound at all.
   */
  @NonNull
  public final LinearLayout tabbarContainer;

  /**
   * Parameter order must match the single call in bind; since several parameters share a type,
   * swapping two of them would still compile but bind the wrong views.
   */
  private CreateVlogChooseSongImportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ConstraintButton linkImportButton,
      @NonNull AppCompatImageView linkImportButtonIconImageView,
      @NonNull AppCompatTextView linkImportButtonTitleTextView,
      @NonNull ConstraintButton localAudioButton,
      @NonNull AppCompatImageView localAudioButtonIconImageView,
      @NonNull AppCompatTextView localAudioButtonTitleTextView,
      @NonNull ConstraintButton localVideoButton,
      @NonNull AppCompatImageView localVideoButtonIconImageView,
      @NonNull AppCompatTextView localVideoButtonTitleTextView,
      @NonNull LinearLayout tabbarContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.linkImportButton = linkImportButton;
    this.linkImportButtonIconImageView = linkImportButtonIconImageView;
    this.linkImportButtonTitleTextView = linkImportButtonTitleTextView;
    this.localAudioButton = localAudioButton;
    this.localAudioButtonIconImageView = localAudioButtonIconImageView;
    this.localAudioButtonTitleTextView = localAudioButtonTitleTextView;
    this.localVideoButton = localVideoButton;
    this.localVideoButtonIconImageView = localVideoButtonIconImageView;
    this.localVideoButtonTitleTextView = localVideoButtonTitleTextView;
    this.tabbarContainer = tabbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogChooseSongImportFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogChooseSongImportFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent is used here only for layout params; attaching is done in the next step so that bind
    // receives the inflated root, since inflate with attach true would return parent instead.
    View root = inflater.inflate(R.layout.create_vlog_choose_song_import_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogChooseSongImportFragmentBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Each step overwrites id before searching, so at any break id names the view just looked for;
    // lookups after it never run, and views already found are discarded with the block.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Groups are checked as button, icon, title, in the order link import, local audio, local
      // video; a layout missing both local_audio_button and tabbar_container reports only
      // local_audio_button.
      id = R.id.link_import_button;
      ConstraintButton linkImportButton = ViewBindings.findChildViewById(rootView, id);
      if (linkImportButton == null) {
        break missingId;
      }

      id = R.id.link_import_button_icon_image_view;
      AppCompatImageView linkImportButtonIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkImportButtonIconImageView == null) {
        break missingId;
      }

      id = R.id.link_import_button_title_text_view;
      AppCompatTextView linkImportButtonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkImportButtonTitleTextView == null) {
        break missingId;
      }

      id = R.id.local_audio_button;
      ConstraintButton localAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (localAudioButton == null) {
        break missingId;
      }

      id = R.id.local_audio_button_icon_image_view;
      AppCompatImageView localAudioButtonIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (localAudioButtonIconImageView == null) {
        break missingId;
      }

      id = R.id.local_audio_button_title_text_view;
      AppCompatTextView localAudioButtonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (localAudioButtonTitleTextView == null) {
        break missingId;
      }

      id = R.id.local_video_button;
      ConstraintButton localVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (localVideoButton == null) {
        break missingId;
      }

      id = R.id.local_video_button_icon_image_view;
      AppCompatImageView localVideoButtonIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoButtonIconImageView == null) {
        break missingId;
      }

      id = R.id.local_video_button_title_text_view;
      AppCompatTextView localVideoButtonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoButtonTitleTextView == null) {
        break missingId;
      }

      id = R.id.tabbar_container;
      LinearLayout tabbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabbarContainer == null) {
        break missingId;
      }

      // All eleven lookups succeeded here; the root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new CreateVlogChooseSongImportFragmentBinding((ConstraintLayout) rootView, fragmentContainer,
          linkImportButton, linkImportButtonIconImageView, linkImportButtonTitleTextView,
          localAudioButton, localAudioButtonIconImageView, localAudioButtonTitleTextView,
          localVideoButton, localVideoButtonIconImageView, localVideoButtonTitleTextView,
          tabbarContainer);
    }
    // Only a break reaches this line, so id is always one of the eleven ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
