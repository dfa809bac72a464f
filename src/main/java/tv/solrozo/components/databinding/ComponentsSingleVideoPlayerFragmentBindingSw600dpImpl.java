/*
 * Binds the large-screen (sw600dp) form of the single-video-player fragment layout into the same
 * ComponentsSingleVideoPlayerFragmentBinding fields used by the default variant. The id-to-slot
 * table differs from the default one: this layout adds recover_container and recover_button but
 * has no fullscreen views. For that reason the slot numbers here are valid only with this file's
 * constructor. There are no bound variables, and the dirty flag only records that a rebind is
 * pending.
 */
package tv.solrozo.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.solrozo.components.R;

public class ComponentsSingleVideoPlayerFragmentBindingSw600dpImpl extends ComponentsSingleVideoPlayerFragmentBinding  {

    /**
     * Null tells mapBindings there are no included layouts to expand.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 22 map the ids, and slot 0 is left for the root, giving the 23 slots
        // requested from mapBindings. For example, cover_image_view is slot 4 here but slot 6 in
        // the default variant, so slot numbers must not be copied between the two files.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_player_view_container, 1);
        sViewsWithIds.put(R.id.video_loading_view, 2);
        sViewsWithIds.put(R.id.pause_icon_image_view, 3);
        sViewsWithIds.put(R.id.cover_image_view, 4);
        sViewsWithIds.put(R.id.operation_container, 5);
        sViewsWithIds.put(R.id.like_button, 6);
        sViewsWithIds.put(R.id.like_count_text_View, 7);
        sViewsWithIds.put(R.id.comment_button, 8);
        sViewsWithIds.put(R.id.comment_count_text_View, 9);
        sViewsWithIds.put(R.id.flower_button, 10);
        sViewsWithIds.put(R.id.flower_count_text_view, 11);
        sViewsWithIds.put(R.id.share_button, 12);
        sViewsWithIds.put(R.id.share_count_text_view, 13);
        sViewsWithIds.put(R.id.border_container, 14);
        sViewsWithIds.put(R.id.user_icon_button, 15);
        sViewsWithIds.put(R.id.user_level_image_view, 16);
        sViewsWithIds.put(R.id.user_level_svga_image_view, 17);
        sViewsWithIds.put(R.id.user_follow_button, 18);
        sViewsWithIds.put(R.id.tag1_button, 19);
        sViewsWithIds.put(R.id.tag2_button, 20);
        sViewsWithIds.put(R.id.recover_container, 21);
        sViewsWithIds.put(R.id.recover_button, 22);
    }
    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComponentsSingleVideoPlayerFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 covers index 0 for the root ConstraintLayout plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ComponentsSingleVideoPlayerFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observed fields. The nulls in the seventh and eighth view
        // positions stand where the default variant passes fullscreen_container and
        // fullscreen_image_view, so those superclass fields are null with this layout.
        // Recover_button and recover_container come from slots 22 and 21, in that order.
        super(bindingComponent, root, 0
            , (tv.solrozo.libraries.ui.view.Container) bindings[14]
            , (tv.solrozo.libraries.ui.view.ImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (tv.solrozo.libraries.ui.view.ImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , null
            , null
            , (tv.solrozo.libraries.ui.view.ToggleButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (tv.solrozo.libraries.ui.view.Button) bindings[22]
            , (tv.solrozo.libraries.ui.view.Container) bindings[21]
            , (tv.solrozo.libraries.ui.view.ImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (tv.solrozo.libraries.ui.view.Button) bindings[19]
            , (tv.solrozo.libraries.ui.view.Button) bindings[20]
            , (tv.solrozo.libraries.ui.view.ImageButton) bindings[18]
            , (tv.solrozo.libraries.ui.view.ImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and requests a rebind, leaving a pending binding until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both -1 and 1 count as pending. Only the 0 written by executeBindings ends the
            // pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending flag without writing to any view.
            mDirtyFlags = 0;
        }
    }
}
