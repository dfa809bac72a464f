/*
 * Wraps the views of one inflated layout so callers reach each child through a typed final field
 * instead of repeated id lookups. Both inflate overloads inflate the layout resource, optionally
 * add the root to a parent, and hand it to bind. bind looks up all fourteen children under the
 * root and calls the private constructor only if every lookup succeeds. The constructor just
 * stores the references, and the instance holds no other state.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the views of the solrozo_create_material_style_activity layout. Every field is non-null
 * because bind refuses to build an instance when any one of them is missing.
 */
public final class SolrozoCreateMaterialStyleActivityBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is the same view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout changeBatchLayout;

    @NonNull
    public final TextView descTextView;

    @NonNull
    public final Button freeCreateButton;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDiamond;

    @NonNull
    public final RecyclerView materialStyleList;

    /**
     * Typed as the library Container class rather than the library Button used for
     * freeCreateButton. Only Container's methods are available on it without a cast.
     */
    @NonNull
    public final Container quickCreateButton;

    /**
     * Unlike the four numbered shimmer fields, this one is a plain ConstraintLayout. If a view's
     * real class differs from its field type, bind fails with a ClassCastException at the local
     * assignment, not with the missing-view error.
     */
    @NonNull
    public final ConstraintLayout shimmerLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout1;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout2;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout3;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout4;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView solrozoTextview2;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. It does nothing beyond storing the references.
     */
    private SolrozoCreateMaterialStyleActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout changeBatchLayout, @NonNull TextView descTextView,
            @NonNull Button freeCreateButton, @NonNull ImageView ivBack, @NonNull ImageView ivDiamond,
            @NonNull RecyclerView materialStyleList, @NonNull Container quickCreateButton,
            @NonNull ConstraintLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerLayout1,
            @NonNull ShimmerFrameLayout shimmerLayout2, @NonNull ShimmerFrameLayout shimmerLayout3,
            @NonNull ShimmerFrameLayout shimmerLayout4, @NonNull RelativeLayout titleLayout,
            @NonNull TextView solrozoTextview2) {
        this.rootView = rootView;
        this.changeBatchLayout = changeBatchLayout;
        this.descTextView = descTextView;
        this.freeCreateButton = freeCreateButton;
        this.ivBack = ivBack;
        this.ivDiamond = ivDiamond;
        this.materialStyleList = materialStyleList;
        this.quickCreateButton = quickCreateButton;
        this.shimmerLayout = shimmerLayout;
        this.shimmerLayout1 = shimmerLayout1;
        this.shimmerLayout2 = shimmerLayout2;
        this.shimmerLayout3 = shimmerLayout3;
        this.shimmerLayout4 = shimmerLayout4;
        this.titleLayout = titleLayout;
        this.solrozoTextview2 = solrozoTextview2;
    }

    /**
     * Returns the view given to bind. No lookup or inflation happens here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent. The root is inflated without parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static SolrozoCreateMaterialStyleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView would otherwise
     * throw a NullPointerException.
     */
    @NonNull
    public static SolrozoCreateMaterialStyleActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout's own root, while the
        // parent still supplies layout params. With true, inflate would return the parent, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.solrozo_create_material_style_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. So if a view is missing, the root has already been added to
        // the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Ids are checked in a fixed order, and the first one not found ends the search. For example,
     * if changeBatchLayout and descTextView resolve but freeCreateButton does not, id stays at
     * R.id.freeCreateButton, the exception names that resource, and the remaining eleven lookups
     * never run.
     */
    @NonNull
    public static SolrozoCreateMaterialStyleActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.changeBatchLayout;
            LinearLayout changeBatchLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeBatchLayout == null) {
                break missingId;
            }

            id = R.id.descTextView;
            TextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.freeCreateButton;
            Button freeCreateButton = ViewBindings.findChildViewById(rootView, id);
            if (freeCreateButton == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDiamond;
            ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
            if (ivDiamond == null) {
                break missingId;
            }

            id = R.id.materialStyleList;
            RecyclerView materialStyleList = ViewBindings.findChildViewById(rootView, id);
            if (materialStyleList == null) {
                break missingId;
            }

            id = R.id.quickCreateButton;
            Container quickCreateButton = ViewBindings.findChildViewById(rootView, id);
            if (quickCreateButton == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            ConstraintLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.shimmerLayout1;
            ShimmerFrameLayout shimmerLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout1 == null) {
                break missingId;
            }

            id = R.id.shimmerLayout2;
            ShimmerFrameLayout shimmerLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout2 == null) {
                break missingId;
            }

            id = R.id.shimmerLayout3;
            ShimmerFrameLayout shimmerLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout3 == null) {
                break missingId;
            }

            id = R.id.shimmerLayout4;
            ShimmerFrameLayout shimmerLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout4 == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The resource id is solrozo_textview2 while the field is solrozoTextview2. The lookup
            // uses the R.id constant, so only that constant ties the field to the layout.
            id = R.id.solrozo_textview2;
            TextView solrozoTextview2 = ViewBindings.findChildViewById(rootView, id);
            if (solrozoTextview2 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned views. The cast assumes the layout
            // root is a ConstraintLayout, and any other root class throws a ClassCastException
            // here.
            return new SolrozoCreateMaterialStyleActivityBinding((ConstraintLayout) rootView,
                    changeBatchLayout, descTextView, freeCreateButton, ivBack, ivDiamond,
                    materialStyleList, quickCreateButton, shimmerLayout, shimmerLayout1, shimmerLayout2,
                    shimmerLayout3, shimmerLayout4, titleLayout, solrozoTextview2);
        }
        // id still holds the constant from the failed lookup. getResourceName turns it into a
        // readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned in this case, so no partially filled binding can escape to the
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
