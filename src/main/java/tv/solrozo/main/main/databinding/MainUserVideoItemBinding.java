/*
 * Binds the required child views of main_user_video_item to final fields beside its
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called on an
 * existing root. bind looks up six ids in a fixed order and either builds the holder or throws
 * naming the first id it could not resolve. Its Container type comes from tv.solrozo.library.ui,
 * so the layout must use that class at both container ids.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.Container;
import tv.solrozo.main.main.R;

public final class MainUserVideoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView coverImageView;

    @NonNull
    public final Container coverImageViewContainer;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final Container durationContainer;

    @NonNull
    public final AppCompatTextView durationTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Private and unchecked: the non-null fields rely on bind passing only views it has found.
     */
    private MainUserVideoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView coverImageView,
            @NonNull Container coverImageViewContainer, @NonNull AppCompatTextView dateTextView,
            @NonNull Container durationContainer, @NonNull AppCompatTextView durationTextView,
            @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.coverImageView = coverImageView;
        this.coverImageViewContainer = coverImageViewContainer;
        this.dateTextView = dateTextView;
        this.durationContainer = durationContainer;
        this.durationTextView = durationTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainUserVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent, so no layout params are built from the root's
        // layout_* attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainUserVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false builds layout params from parent but
        // returns the item's own root, which bind needs; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.main_user_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainUserVideoItemBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // A miss breaks out of this block with id set to the failing lookup and skips the rest;
        // with date_text_view and title_text_view both absent, the break happens at the third
        // lookup and only date_text_view is reported.
        missingId: {
            id = R.id.cover_image_view;
            // The generic result is cast at this assignment, so a view of another class at
            // cover_image_view throws ClassCastException instead of reaching the missing-view
            // path.
            AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.cover_image_view_container;
            Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverImageViewContainer == null) {
                break missingId;
            }

            id = R.id.date_text_view;
            AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.duration_container;
            Container durationContainer = ViewBindings.findChildViewById(rootView, id);
            if (durationContainer == null) {
                break missingId;
            }

            id = R.id.duration_text_view;
            AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root cast is the final check; a root that is not a ConstraintLayout fails here
            // even though all six children were found.
            return new MainUserVideoItemBinding((ConstraintLayout) rootView, coverImageView,
                    coverImageViewContainer, dateTextView, durationContainer, durationTextView,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
