/*
 * Binds a layout with a ConstraintLayout root to nine typed child references: two image views, a
 * RecyclerView, two text views, a navigation bar, a container, an image button and a constraint
 * button. inflate creates the tree and passes its root to bind. bind looks the nine ids up one
 * after another, in the order of the fields. The first id with no matching descendant aborts the
 * lookup and is reported in the thrown exception, so no partly filled binding can be created.
 */
package tv.solrozo.modules.solrozo.databinding;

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
import tv.solrozo.modules.solrozo.R;

public final class SolrozoSceneWorkMaterialFragmentBinding implements ViewBinding {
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

  private SolrozoSceneWorkMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SolrozoSceneWorkMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneWorkMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false makes the call return the layout's own root
    // rather than the parent, which is what bind expects. Attaching happens afterwards, and only
    // when requested.
    View root = inflater.inflate(R.layout.solrozo_scene_work_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneWorkMaterialFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Each missing view breaks out with id still
    // set to the id just tried, which skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.background_image_view;
      // findChildViewById searches the descendants of rootView and skips the root itself. Its
      // generic result is assigned without an explicit cast, so a view of another class under this
      // id fails here with a ClassCastException.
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
      // This field is typed as the framework TextView, so any TextView subclass placed under this
      // id is accepted.
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only once all nine lookups returned non-null views. The root cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new SolrozoSceneWorkMaterialFragmentBinding((ConstraintLayout) rootView,
          backgroundImageView, coverImageView, sceneList, titleTextView, topBar, userIconContainer,
          userIconImageView, userInfoButton, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
