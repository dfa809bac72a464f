/*
 * Holds direct references to the views of one share-work row: avatar, cover container and cover
 * image, date, tag, user name and a divider. inflate inflates the share-work item layout and
 * passes the root to bind. bind looks up each child by id and either returns an instance with all
 * seven fields set or throws, naming the first id it could not find.
 */
package tv.solrozo.modules.ktv.databinding;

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

import tv.solrozo.modules.ktv.R;

public final class KtvFamilyDetailShareWorkItemBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; bind casts the given view to ConstraintLayout, so the
     * layout root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarImageView;

    @NonNull
    public final ConstraintLayout coverContainer;

    @NonNull
    public final AppCompatImageView coverImageView;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final AppCompatTextView tagTextView;

    @NonNull
    public final AppCompatTextView userNameTextView;

    @NonNull
    public final View viewDivider;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private KtvFamilyDetailShareWorkItemBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatImageView avatarImageView,
                                                @NonNull ConstraintLayout coverContainer,
                                                @NonNull AppCompatImageView coverImageView,
                                                @NonNull AppCompatTextView dateTextView,
                                                @NonNull AppCompatTextView tagTextView,
                                                @NonNull AppCompatTextView userNameTextView,
                                                @NonNull View viewDivider) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.coverContainer = coverContainer;
        this.coverImageView = coverImageView;
        this.dateTextView = dateTextView;
        this.tagTextView = tagTextView;
        this.userNameTextView = userNameTextView;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KtvFamilyDetailShareWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KtvFamilyDetailShareWorkItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; parent only supplies layout params, so inflate returns the
        // row root and not the parent.
        View root = inflater.inflate(R.layout.ktv_family_detail_share_work_item, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KtvFamilyDetailShareWorkItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it pointing at the missing view. For
        // example, if cover_image_view is absent, the first two lookups succeed, id becomes
        // R.id.cover_image_view, the search returns null, and the message names that resource.
        missingId: {
            id = R.id.avatar_image_view;
            AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.cover_container;
            ConstraintLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.cover_image_view;
            AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.date_text_view;
            AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.tag_text_view;
            AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
            if (tagTextView == null) {
                break missingId;
            }

            id = R.id.user_name_text_view;
            AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // Typed as a plain View, so any view kind in the layout with this id is accepted.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new KtvFamilyDetailShareWorkItemBinding((ConstraintLayout) rootView, avatarImageView,
                    coverContainer, coverImageView, dateTextView, tagTextView, userNameTextView, viewDivider);
        }
        // Converts the id left by the failed step into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
