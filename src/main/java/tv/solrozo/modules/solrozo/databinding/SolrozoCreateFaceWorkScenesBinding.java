/*
 * Builds the binding for the solrozo_create_face_work_scenes layout. The one-argument inflate
 * calls the three-argument inflate, which inflates the layout, may add it to a parent, and then
 * passes the root to bind. bind looks up the six child views in a fixed order and stops at the
 * first one that is missing. When every lookup succeeds, it builds the instance through the
 * private constructor. A caller therefore gets a binding whose fields are all non-null, or an
 * exception.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds typed references to every view of the solrozo_create_face_work_scenes layout. All of them
 * are resolved once in bind, and the root is a LinearLayout.
 */
public final class SolrozoCreateFaceWorkScenesBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout, not a looked-up child. A root of any
   * other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTotalInfo;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private SolrozoCreateFaceWorkScenesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvWork,
      @NonNull TextView tvTimeTip, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTotalInfo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.rvWork = rvWork;
    this.tvTimeTip = tvTimeTip;
    this.tvTitle = tvTitle;
    this.tvTotalInfo = tvTotalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateFaceWorkScenesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateFaceWorkScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because inflate with true would return
    // the parent instead of the layout root. parent then only supplies layout parameters. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.solrozo_create_face_work_scenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateFaceWorkScenesBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block and skips the return. id still holds the failing
    // id: if iv_back is found but rv_work is not, the exception names rv_work.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_work;
      RecyclerView rvWork = ViewBindings.findChildViewById(rootView, id);
      if (rvWork == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_info;
      TextView tvTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      return new SolrozoCreateFaceWorkScenesBinding((LinearLayout) rootView, btnConfirm, ivBack,
          rvWork, tvTimeTip, tvTitle, tvTotalInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
