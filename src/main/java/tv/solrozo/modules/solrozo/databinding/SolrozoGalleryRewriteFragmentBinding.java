/*
 * Binds the rewrite screen layout, a LinearLayout root with twelve required children: three custom
 * buttons, a collapsing toolbar, an idea input, a header container, a back image, a plan list, a
 * title bar, two text views and a pager. inflate creates the tree, and bind resolves the children
 * in field order, btNext first and viewPager last. The first absent child ends the search, and its
 * resource name goes into a NullPointerException. On success, every reference is kept in a final
 * field, so callers reach the views without repeated lookups.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoGalleryRewriteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btReport;

  @NonNull
  public final Button btRewrite;

  @NonNull
  public final CollapsingToolbarLayout collspingToolbar;

  /**
   * The binding keeps no listener or text state, so reading the entered text means querying this
   * EditText directly.
   */
  @NonNull
  public final EditText etIdea;

  @NonNull
  public final LinearLayout headToolContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * The binding sets neither an adapter nor a layout manager, so callers must set both before rows
   * appear.
   */
  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private SolrozoGalleryRewriteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btNext, @NonNull Button btReport, @NonNull Button btRewrite,
      @NonNull CollapsingToolbarLayout collspingToolbar, @NonNull EditText etIdea,
      @NonNull LinearLayout headToolContainer, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPlan, @NonNull RelativeLayout titleBar, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btReport = btReport;
    this.btRewrite = btRewrite;
    this.collspingToolbar = collspingToolbar;
    this.etIdea = etIdea;
    this.headToolContainer = headToolContainer;
    this.ivBack = ivBack;
    this.rvPlan = rvPlan;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryRewriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryRewriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and the parent only contributes layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_gallery_rewrite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryRewriteFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the ID to report.
    int id;
    missingId: {
      id = R.id.btNext;
      // Button here is tv.solrozo.libraries.ui.view.Button. A view that is not of that class under
      // this ID throws ClassCastException.
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btReport;
      // btReport and btRewrite use the same custom Button type as btNext, so the same class
      // requirement applies to them.
      Button btReport = ViewBindings.findChildViewById(rootView, id);
      if (btReport == null) {
        break missingId;
      }

      id = R.id.btRewrite;
      Button btRewrite = ViewBindings.findChildViewById(rootView, id);
      if (btRewrite == null) {
        break missingId;
      }

      // The lookup uses the resource ID collsping_Toolbar with its underscore, while the field is
      // named collspingToolbar. Renaming one does not rename the other.
      id = R.id.collsping_Toolbar;
      CollapsingToolbarLayout collspingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collspingToolbar == null) {
        break missingId;
      }

      id = R.id.etIdea;
      EditText etIdea = ViewBindings.findChildViewById(rootView, id);
      if (etIdea == null) {
        break missingId;
      }

      id = R.id.headToolContainer;
      LinearLayout headToolContainer = ViewBindings.findChildViewById(rootView, id);
      if (headToolContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvPlan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new SolrozoGalleryRewriteFragmentBinding((LinearLayout) rootView, btNext, btReport,
          btRewrite, collspingToolbar, etIdea, headToolContainer, ivBack, rvPlan, titleBar, tvTips,
          tvTitle, viewPager);
    }
    // For example, if etIdea is absent, the four views before it were found and id equals
    // R.id.etIdea, so the message names that entry. The seven views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
