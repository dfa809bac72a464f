/*
 * Holds typed references to the six views of the activity flow fragment: two icons, two custom
 * containers, a pull-to-refresh wrapper and a list. inflate builds the view tree and passes its
 * root to bind, which looks up each child by id. bind returns the finished holder only when all
 * six are found and otherwise throws naming the missing id. The fields are final, so a binding
 * never changes which views it points at after construction.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainFlowActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyIcon;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final Container myWorkContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final Container yearRankContainer;

  /**
   * Private; bind is the only caller, and it calls only after all six lookups return non-null
   * views.
   */
  private MainFlowActivityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMyIcon, @NonNull ImageView ivRankIcon,
      @NonNull Container myWorkContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvActivity, @NonNull Container yearRankContainer) {
    this.rootView = rootView;
    this.ivMyIcon = ivMyIcon;
    this.ivRankIcon = ivRankIcon;
    this.myWorkContainer = myWorkContainer;
    this.refreshLayout = refreshLayout;
    this.rvActivity = rvActivity;
    this.yearRankContainer = yearRankContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFlowActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFlowActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than parent, which is what
    // bind expects. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_flow_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFlowActivityFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and the first null exits the block. A layout missing both
    // ivRankIcon and rvActivity therefore reports only ivRankIcon. Each result's type is inferred
    // from its variable, so a view with the right id but another class throws ClassCastException
    // instead of reaching the missing-view path.
    missingId: {
      id = R.id.ivMyIcon;
      ImageView ivMyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyIcon == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.myWorkContainer;
      Container myWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (myWorkContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.yearRankContainer;
      Container yearRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearRankContainer == null) {
        break missingId;
      }

      // The root is cast here, not looked up, because findChildViewById searches the root's
      // children, not the root itself.
      return new MainFlowActivityFragmentBinding((ConstraintLayout) rootView, ivMyIcon, ivRankIcon,
          myWorkContainer, refreshLayout, rvActivity, yearRankContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
