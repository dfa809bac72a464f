/*
 * Binds the views of the ktv_family_list_item layout to typed fields, so callers can reach the
 * cover, the badge, the name, the tag and three title/value text pairs without repeated lookups.
 * Both inflate overloads end in bind. bind resolves every required child by ID and then either
 * builds an instance holding all of them or throws, naming the first ID it could not find. The
 * fields are final and set once in the private constructor, so a binding always refers to the
 * single view tree it was built from.
 */
package tv.solrozo.modules.ktv.databinding;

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

import tv.solrozo.modules.ktv.R;

public final class KtvFamilyListItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree: getRoot returns it, and every child field below was looked up under
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activeTextView;

  @NonNull
  public final AppCompatTextView activeTitleTextView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView rankingTextView;

  @NonNull
  public final AppCompatTextView rankingTitleTextView;

  @NonNull
  public final AppCompatTextView tagTextView;

  @NonNull
  public final AppCompatTextView userTextView;

  @NonNull
  public final AppCompatTextView userTitleTextView;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private KtvFamilyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activeTextView, @NonNull AppCompatTextView activeTitleTextView,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView coverImageView,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView rankingTextView,
      @NonNull AppCompatTextView rankingTitleTextView, @NonNull AppCompatTextView tagTextView,
      @NonNull AppCompatTextView userTextView, @NonNull AppCompatTextView userTitleTextView) {
    this.rootView = rootView;
    this.activeTextView = activeTextView;
    this.activeTitleTextView = activeTitleTextView;
    this.badgeImage = badgeImage;
    this.coverImageView = coverImageView;
    this.nameTextView = nameTextView;
    this.rankingTextView = rankingTextView;
    this.rankingTitleTextView = rankingTitleTextView;
    this.tagTextView = tagTextView;
    this.userTextView = userTextView;
    this.userTitleTextView = userTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is neither attached nor given layout params from a parent, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static KtvFamilyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static KtvFamilyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ktv_family_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, such as a recycled item view, and does not inflate
   * anything itself.
   */
  @NonNull
  public static KtvFamilyListItemBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so after a break this holds exactly the ID
    // that was missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path, and falling
    // through to the return means all ten views were found.
    missingId: {
      id = R.id.active_text_view;
      AppCompatTextView activeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTextView == null) {
        break missingId;
      }

      id = R.id.active_title_text_view;
      AppCompatTextView activeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTitleTextView == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.ranking_text_view;
      AppCompatTextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTextView == null) {
        break missingId;
      }

      id = R.id.ranking_title_text_view;
      AppCompatTextView rankingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitleTextView == null) {
        break missingId;
      }

      id = R.id.tag_text_view;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.user_text_view;
      AppCompatTextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.user_title_text_view;
      AppCompatTextView userTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child exists.
      return new KtvFamilyListItemBinding((ConstraintLayout) rootView, activeTextView,
          activeTitleTextView, badgeImage, coverImageView, nameTextView, rankingTextView,
          rankingTitleTextView, tagTextView, userTextView, userTitleTextView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
