/*
 * Wraps the KTV home screen layout, whose root is a ConstraintLayout, and holds direct references
 * to seven of its child views: a Container, a RecyclerView, a SwipeRefreshLayout, the title bar,
 * and the user's icon, name and role views. Callers get an instance from either inflate overload,
 * which builds the view tree and passes it to bind, or by calling bind on a tree they already
 * have. bind looks each view up once and throws an exception naming the first absent view, so any
 * instance that exists has every field set and non-null.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.ktv.R;

public final class KtvHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container createKtvContainer;

  @NonNull
  public final RecyclerView ktvRecyclerView;

  @NonNull
  public final SwipeRefreshLayout ktvRefreshLayout;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final LinearLayout userRoleContainer;

  /**
   * Private, so instances come only from bind, which has already checked each view for null; the
   * constructor just stores the arguments.
   */
  private KtvHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container createKtvContainer, @NonNull RecyclerView ktvRecyclerView,
      @NonNull SwipeRefreshLayout ktvRefreshLayout, @NonNull ConstraintLayout titleBarContainer,
      @NonNull AppCompatImageView userIconImageView, @NonNull AppCompatTextView userNameTextView,
      @NonNull LinearLayout userRoleContainer) {
    this.rootView = rootView;
    this.createKtvContainer = createKtvContainer;
    this.ktvRecyclerView = ktvRecyclerView;
    this.ktvRefreshLayout = ktvRefreshLayout;
    this.titleBarContainer = titleBarContainer;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
    this.userRoleContainer = userRoleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static KtvHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is never allowed to attach to it, so parent only supplies
    // layout parameters and this method does the attaching itself. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ktv_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeFragmentBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the id of the missing view.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block, so falling
    // past it means a view was missing. For example, if ktv_recycler_view is absent, id still
    // holds R.id.ktv_recycler_view at the break, so the error names that view and the five later
    // lookups are skipped.
    missingId: {
      id = R.id.create_ktv_container;
      Container createKtvContainer = ViewBindings.findChildViewById(rootView, id);
      if (createKtvContainer == null) {
        break missingId;
      }

      id = R.id.ktv_recycler_view;
      RecyclerView ktvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ktvRecyclerView == null) {
        break missingId;
      }

      id = R.id.ktv_refresh_layout;
      SwipeRefreshLayout ktvRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (ktvRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      ConstraintLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.user_icon_image_view;
      AppCompatImageView userIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.user_role_container;
      LinearLayout userRoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userRoleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new KtvHomeFragmentBinding((ConstraintLayout) rootView, createKtvContainer,
          ktvRecyclerView, ktvRefreshLayout, titleBarContainer, userIconImageView, userNameTextView,
          userRoleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
