/*
 * Holds direct references to the views of one ranking row so callers can set them without repeated
 * lookups: avatar container and image, position, tag, user name, and contribution container and
 * text. An instance comes from inflate, which inflates the ranking item layout and hands its root
 * to bind, or from calling bind on a view that already has that layout. bind either returns an
 * instance with every public field set to a found view or throws, so a caller never receives a
 * partly filled binding.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.ktv.R;

public final class KtvFamilyDetailRankingItemBinding implements ViewBinding {
    /**
     * Root of the row, exposed only through getRoot; bind casts the given view to
     * ConstraintLayout, so the layout's root element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Container avatarContainer;

    @NonNull
    public final AppCompatImageView avatarImageView;

    @NonNull
    public final AppCompatTextView positionTextView;

    @NonNull
    public final AppCompatTextView tagTextView;

    @NonNull
    public final LinearLayout userContributionContainer;

    @NonNull
    public final AppCompatTextView userContributionTextView;

    @NonNull
    public final AppCompatTextView userNameTextView;

    /**
     * Private so that instances are built only by bind, after all seven child lookups have
     * succeeded.
     */
    private KtvFamilyDetailRankingItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Container avatarContainer,
                                              @NonNull AppCompatImageView avatarImageView,
                                              @NonNull AppCompatTextView positionTextView,
                                              @NonNull AppCompatTextView tagTextView,
                                              @NonNull LinearLayout userContributionContainer,
                                              @NonNull AppCompatTextView userContributionTextView,
                                              @NonNull AppCompatTextView userNameTextView) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.avatarImageView = avatarImageView;
        this.positionTextView = positionTextView;
        this.tagTextView = tagTextView;
        this.userContributionContainer = userContributionContainer;
        this.userContributionTextView = userContributionTextView;
        this.userNameTextView = userNameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KtvFamilyDetailRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KtvFamilyDetailRankingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false in every case and passes parent only so the root gets layout
        // params from it; attaching here would make inflate return the parent instead of the row
        // root that bind needs.
        View root = inflater.inflate(R.layout.ktv_family_detail_ranking_item, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KtvFamilyDetailRankingItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching, so a break leaves id holding the id
        // that was not found. For example, if tag_text_view is absent, the first three lookups
        // succeed, id becomes R.id.tag_text_view, the search returns null, and the exception names
        // that resource.
        missingId: {
            id = R.id.avatar_container;
            // ViewBindings.findChildViewById searches the children of rootView rather than
            // rootView itself; the order of the lookups decides which missing id is reported when
            // several are absent.
            Container avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.avatar_image_view;
            AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.position_text_view;
            AppCompatTextView positionTextView = ViewBindings.findChildViewById(rootView, id);
            if (positionTextView == null) {
                break missingId;
            }

            id = R.id.tag_text_view;
            AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
            if (tagTextView == null) {
                break missingId;
            }

            id = R.id.user_contribution_container;
            LinearLayout userContributionContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContributionContainer == null) {
                break missingId;
            }

            id = R.id.user_contribution_text_view;
            AppCompatTextView userContributionTextView = ViewBindings.findChildViewById(rootView, id);
            if (userContributionTextView == null) {
                break missingId;
            }

            id = R.id.user_name_text_view;
            AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new KtvFamilyDetailRankingItemBinding((ConstraintLayout) rootView, avatarContainer,
                    avatarImageView, positionTextView, tagTextView, userContributionContainer,
                    userContributionTextView, userNameTextView);
        }
        // Turns the numeric id into its package:type/name resource name so the error points at the
        // layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
