/*
 * Binds main_video_copy_work_item's two required child views, a Container and an
 * AppCompatImageView, to final fields next to its ConstraintLayout root; inflate creates the view
 * tree and hands it to bind, which resolves the ids in order and throws if either is absent.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.main.R;

public final class MainVideoCopyWorkItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Container coverImageViewContainer;

    @NonNull
    public final AppCompatImageView logoImageView;

    private MainVideoCopyWorkItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Container coverImageViewContainer, @NonNull AppCompatImageView logoImageView) {
        this.rootView = rootView;
        this.coverImageViewContainer = coverImageViewContainer;
        this.logoImageView = logoImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainVideoCopyWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainVideoCopyWorkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the returned view is the item's own root; a true flag
        // adds it to parent afterwards and needs parent to be non-null.
        View root = inflater.inflate(R.layout.main_video_copy_work_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainVideoCopyWorkItemBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // cover_image_view_container is checked first, so if both ids are missing the exception
        // names it and logo_image_view is never looked up.
        missingId: {
            id = R.id.cover_image_view_container;
            Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverImageViewContainer == null) {
                break missingId;
            }

            id = R.id.logo_image_view;
            AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            // Reached only when both views were found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new MainVideoCopyWorkItemBinding((ConstraintLayout) rootView,
                    coverImageViewContainer, logoImageView);
        }
        // getResourceName gives the full resource name, so when only the logo view is absent the
        // message ends with :id/logo_image_view after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
