/*
 * Gives typed access to the two required children of a layout with a FrameLayout root: a
 * ShapeableImageView and an ImageView. The inflate overloads build the view tree and pass it to
 * bind. bind checks both ids in turn and throws, naming the first one absent, or otherwise builds
 * the instance.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMaterialStyleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ImageView selectedIcon;

    /**
     * Private, and called only by bind after both lookups returned non-null views.
     */
    private SolrozoCreateMaterialStyleItemBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeableImageView imageView, @NonNull ImageView selectedIcon) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.selectedIcon = selectedIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolrozoCreateMaterialStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The root is added by addView after
     * inflation, not by the inflater.
     */
    @NonNull
    public static SolrozoCreateMaterialStyleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.solrozo_create_material_style_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolrozoCreateMaterialStyleItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.imageView;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Looked up only after imageView was found. So when both views are missing, the error
            // names imageView, not selectedIcon.
            id = R.id.selectedIcon;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Another root class fails here with a
            // ClassCastException rather than the missing-view error.
            return new SolrozoCreateMaterialStyleItemBinding((FrameLayout) rootView, imageView,
                    selectedIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
