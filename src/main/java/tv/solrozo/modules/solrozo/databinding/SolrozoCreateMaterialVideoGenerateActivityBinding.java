/*
 * Turns one inflated view tree into typed references to its children: image views, containers, a
 * shimmer layout, a button and a plain view. Both inflate overloads take the same path: the layout
 * resource is inflated, optionally added to a parent, and passed to bind. bind records each id as
 * it checks it and leaves the labeled block on the first miss, so the error names that id. On
 * success it calls the private constructor, which stores only the references.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the views of the solrozo_create_material_video_generate_activity layout. All twelve
 * children are required, and a single missing one makes bind throw.
 */
public final class SolrozoCreateMaterialVideoGenerateActivityBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns the exact view that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final LinearLayout generatingHintLayout;

    @NonNull
    public final ShimmerFrameLayout generatingShimmerLayout;

    @NonNull
    public final ImageView ivBack;

    /**
     * Declared as a plain View, so bind accepts any view class for this id. Callers get only base
     * View methods without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView playButtonIcon;

    @NonNull
    public final Container playButtonLayout;

    @NonNull
    public final ShapeableImageView previewImageView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final FrameLayout videoCardContainer;

    @NonNull
    public final Container videoPlayerContainer;

    /**
     * Private, so every instance comes from bind with all twelve references already non-null.
     */
    private SolrozoCreateMaterialVideoGenerateActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer, @NonNull Button doneButton,
            @NonNull LinearLayout generatingHintLayout,
            @NonNull ShimmerFrameLayout generatingShimmerLayout, @NonNull ImageView ivBack,
            @NonNull View overlayView, @NonNull ImageView playButtonIcon,
            @NonNull Container playButtonLayout, @NonNull ShapeableImageView previewImageView,
            @NonNull RelativeLayout titleLayout, @NonNull FrameLayout videoCardContainer,
            @NonNull Container videoPlayerContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.doneButton = doneButton;
        this.generatingHintLayout = generatingHintLayout;
        this.generatingShimmerLayout = generatingShimmerLayout;
        this.ivBack = ivBack;
        this.overlayView = overlayView;
        this.playButtonIcon = playButtonIcon;
        this.playButtonLayout = playButtonLayout;
        this.previewImageView = previewImageView;
        this.titleLayout = titleLayout;
        this.videoCardContainer = videoCardContainer;
        this.videoPlayerContainer = videoPlayerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static SolrozoCreateMaterialVideoGenerateActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static SolrozoCreateMaterialVideoGenerateActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the layout root itself. Attaching
        // here instead would return the parent, and bind would cast and search that.
        View root = inflater.inflate(R.layout.solrozo_create_material_video_generate_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. A missing child therefore throws after the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * The lookup order decides which id is reported. For example, if the first five ids resolve
     * but overlayView does not, id is R.id.overlayView when the block is left, and the six lookups
     * after it are skipped.
     */
    @NonNull
    public static SolrozoCreateMaterialVideoGenerateActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.doneButton;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.generatingHintLayout;
            LinearLayout generatingHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (generatingHintLayout == null) {
                break missingId;
            }

            id = R.id.generatingShimmerLayout;
            ShimmerFrameLayout generatingShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (generatingShimmerLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.overlayView;
            // Found under a plain View type, so any widget class in the layout satisfies this
            // lookup.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.playButtonIcon;
            ImageView playButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (playButtonIcon == null) {
                break missingId;
            }

            id = R.id.playButtonLayout;
            Container playButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (playButtonLayout == null) {
                break missingId;
            }

            id = R.id.previewImageView;
            ShapeableImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
            if (previewImageView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.videoCardContainer;
            FrameLayout videoCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoCardContainer == null) {
                break missingId;
            }

            id = R.id.videoPlayerContainer;
            Container videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerContainer == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast requires a ConstraintLayout
            // root and throws a ClassCastException otherwise.
            return new SolrozoCreateMaterialVideoGenerateActivityBinding((ConstraintLayout) rootView,
                    contentContainer, doneButton, generatingHintLayout, generatingShimmerLayout,
                    ivBack, overlayView, playButtonIcon, playButtonLayout, previewImageView,
                    titleLayout, videoCardContainer, videoPlayerContainer);
        }
        // Uses the id saved by the failed step to build a package:type/name string, so the message
        // shows the resource name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
