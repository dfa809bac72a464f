/*
 * Wraps a layout with a ConstraintLayout root and one required AppCompatImageView,
 * background_image_view, exposed as backgroundImageView. The inflate overloads build the view
 * tree, optionally add it to a parent, and call bind. bind performs the lookup and constructs the
 * instance.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvChooseSongBannerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backgroundImageView;

    /**
     * Private, and only bind calls it, after the image view was found.
     */
    private SolrozoCreateMvChooseSongBannerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backgroundImageView) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolrozoCreateMvChooseSongBannerItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static SolrozoCreateMvChooseSongBannerItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolrozoCreateMvChooseSongBannerItemBinding bind(@NonNull View rootView) {
        // The XML id is background_image_view while the field is backgroundImageView. A miss
        // throws straight away, and getResourceName puts the id's name in the message.
        int id = R.id.background_image_view;
        AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Reached only after a successful lookup. The cast requires a ConstraintLayout root.
        return new SolrozoCreateMvChooseSongBannerItemBinding((ConstraintLayout) rootView,
                backgroundImageView);
    }
}
