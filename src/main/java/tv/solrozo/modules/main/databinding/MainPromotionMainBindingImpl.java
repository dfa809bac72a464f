/*
 * Binds the main_promotion_main layout by collecting its 23 views into an array slot by slot and
 * passing them to the superclass fields. A static table maps each view id to a slot, and slot 0
 * holds the root ConstraintLayout. setVariable stores nothing, and executeBindings writes to no
 * view. The dirty-flag cycle therefore only records that a rebind was requested and clears that
 * record when executeBindings runs.
 */
package tv.solrozo.modules.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.bannerview.BannerViewPager;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public class MainPromotionMainBindingImpl extends MainPromotionMainBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts as all bits set. The constructor then narrows it to the single bit 0x1 through
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  // Maps view ids to their index in the bindings array
  static {
    // Each slot number here must match the index cast in the three-argument constructor. For
    // example, btnJoin is put at 6, and bindings[6] is cast to LinearLayout for the btnJoin
    // parameter. A mismatch gives a ClassCastException or a field holding the wrong view.
    sViewsWithIds.put(R.id.unjoinedLayout, 1);
    sViewsWithIds.put(R.id.ivSLogon, 2);
    sViewsWithIds.put(R.id.ivRadar, 3);
    sViewsWithIds.put(R.id.ivCoin, 4);
    sViewsWithIds.put(R.id.ivRocket, 5);
    sViewsWithIds.put(R.id.btnJoin, 6);
    sViewsWithIds.put(R.id.promotionLayout, 7);
    sViewsWithIds.put(R.id.dataPanel, 8);
    sViewsWithIds.put(R.id.main_textview, 9);
    sViewsWithIds.put(R.id.btnManager, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.tvTotalFans, 12);
    sViewsWithIds.put(R.id.tvTotalBenefit, 13);
    sViewsWithIds.put(R.id.accountStateLayout, 14);
    sViewsWithIds.put(R.id.greenDot, 15);
    sViewsWithIds.put(R.id.tvAccountNormal, 16);
    sViewsWithIds.put(R.id.disconnectGroup, 17);
    sViewsWithIds.put(R.id.redDot, 18);
    sViewsWithIds.put(R.id.tvAccountDisconnect, 19);
    sViewsWithIds.put(R.id.layoutGetCoin, 20);
    sViewsWithIds.put(R.id.layoutGetFans, 21);
    sViewsWithIds.put(R.id.bannerView, 22);
  }

  public MainPromotionMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length is 23: slot 0 for the root plus slots 1 to 22 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  public MainPromotionMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which always returns false: nothing
    // observable is tracked.
    super(bindingComponent, root, 0
        , (Container) bindings[14]
        , (BannerViewPager) bindings[22]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[10]
        , (Container) bindings[8]
        , (Group) bindings[17]
        , (View) bindings[11]
        , (ShapeableImageView) bindings[15]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[20]
        , (ImageView) bindings[21]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[7]
        , (ShapeableImageView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[16]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried after mapBindings has read it, so the tag no longer sits on
    // the view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind on the same view can find the existing
    // binding.
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes and reads of mDirtyFlags all take this lock. A long is 64 bits, and without the lock
    // a read could see half of a write made on another thread.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a rebind is still pending. After executeBindings the value is 0, and
      // this returns false.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, because no view here depends on a variable.
      mDirtyFlags = 0;
    }
  }
}
