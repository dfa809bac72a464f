/*
 * Binds the promotion account manager layout. inflate creates the tree from
 * R.layout.main_promotion_account_manager, and bind resolves six child views by ID. main is taken
 * from the root itself, so main and getRoot() refer to one view. Any missing child stops binding
 * with a NullPointerException that names its resource.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainPromotionAccountManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutAdd;

  /**
   * Not a child view: bind assigns the root here, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAdd;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private MainPromotionAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout layoutAdd, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvAccount, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.layoutAdd = layoutAdd;
    this.main = main;
    this.rvAccount = rvAccount;
    this.titleLayout = titleLayout;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromotionAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromotionAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves for layout params only. The explicit
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_promotion_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromotionAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so after a break it names the first view not found. For
    // example, if rvAccount is absent, id is R.id.rvAccount and titleLayout and tvAdd are never
    // searched.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      ConstraintLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id keeps R.id.layoutAdd. A root that is not a
      // ConstraintLayout throws ClassCastException here, ahead of the remaining lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new MainPromotionAccountManagerBinding((ConstraintLayout) rootView, ivAdd, ivBack,
          layoutAdd, main, rvAccount, titleLayout, tvAdd);
    }
    // The message carries the full resource name, for example ending in ':id/tvAdd' when that is
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
