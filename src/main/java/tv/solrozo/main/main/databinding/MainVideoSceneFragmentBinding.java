/*
 * Turns the video scene fragment layout into a holder of its views. The layout's nine required
 * children are background and cover images, a RecyclerView named sceneList, a title, a
 * NavigationBar, and a user icon, info button and name. inflate builds the tree and passes the
 * root to bind. bind looks up each child in order and either wraps them all or throws, naming the
 * first id it could not find.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.main.main.R;

public final class MainVideoSceneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final RecyclerView sceneList;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final NavigationBar topBar;

  @NonNull
  public final Container userIconContainer;

  @NonNull
  public final ImageButton userIconImageView;

  @NonNull
  public final ConstraintButton userInfoButton;

  @NonNull
  public final TextView userNameTextView;

  private MainVideoSceneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImageView, @NonNull AppCompatImageView coverImageView,
      @NonNull RecyclerView sceneList, @NonNull AppCompatTextView titleTextView,
      @NonNull NavigationBar topBar, @NonNull Container userIconContainer,
      @NonNull ImageButton userIconImageView, @NonNull ConstraintButton userInfoButton,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.coverImageView = coverImageView;
    this.sceneList = sceneList;
    this.titleTextView = titleTextView;
    this.topBar = topBar;
    this.userIconContainer = userIconContainer;
    this.userIconImageView = userIconImageView;
    this.userInfoButton = userInfoButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainVideoSceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment. Layout params from the
    // root element's attributes are not applied against any container until a caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainVideoSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the choice with the
    // caller. parent may be null only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.main_video_scene_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainVideoSceneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The block ends early at the first lookup that returns null, leaving id set to that view's
    // id. For example, if top_bar is missing, the four views after it are never searched and the
    // error names top_bar.
    missingId: {
      id = R.id.background_image_view;
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.scene_list;
      RecyclerView sceneList = ViewBindings.findChildViewById(rootView, id);
      if (sceneList == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // user_icon_container is also an id in the player view layout. That causes no clash, because
      // each lookup searches only under the rootView given to bind.
      id = R.id.user_icon_container;
      Container userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      id = R.id.user_icon_image_view;
      ImageButton userIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageView == null) {
        break missingId;
      }

      id = R.id.user_info_button;
      ConstraintButton userInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (userInfoButton == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point, which the @NonNull annotations on the
      // constructor parameters rely on.
      return new MainVideoSceneFragmentBinding((ConstraintLayout) rootView, backgroundImageView,
          coverImageView, sceneList, titleTextView, topBar, userIconContainer, userIconImageView,
          userInfoButton, userNameTextView);
    }
    // The resource name is resolved only on this failure path, so a successful bind never pays for
    // the string lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
