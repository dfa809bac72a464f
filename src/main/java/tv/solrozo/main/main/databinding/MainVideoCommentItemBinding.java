/*
 * Binds the eleven required child views of main_video_comment_item into one immutable holder. Both
 * inflate overloads funnel into bind, which resolves the ids one after another. It either returns
 * the holder or throws a NullPointerException naming the first id that has no matching view.
 * Several fields are typed by classes from tv.solrozo.libraries.ui.view, so the layout must use
 * those classes, or subclasses of them, at the matching ids.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.main.R;

public final class MainVideoCommentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView contentTextView;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final AppCompatImageView expandIcon;

    @NonNull
    public final Button replyButton;

    @NonNull
    public final ConstraintButton subcommentButton;

    @NonNull
    public final AppCompatTextView subcommentTextView;

    @NonNull
    public final Container subcommentUserIconContainer;

    @NonNull
    public final AppCompatImageView subcommentUserIconImageView;

    @NonNull
    public final Container userIconContainer;

    @NonNull
    public final AppCompatImageView userIconImageView;

    @NonNull
    public final TextView userNameTextView;

    private MainVideoCommentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView contentTextView, @NonNull AppCompatTextView dateTextView,
            @NonNull AppCompatImageView expandIcon, @NonNull Button replyButton,
            @NonNull ConstraintButton subcommentButton,
            @NonNull AppCompatTextView subcommentTextView,
            @NonNull Container subcommentUserIconContainer,
            @NonNull AppCompatImageView subcommentUserIconImageView,
            @NonNull Container userIconContainer, @NonNull AppCompatImageView userIconImageView,
            @NonNull TextView userNameTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.dateTextView = dateTextView;
        this.expandIcon = expandIcon;
        this.replyButton = replyButton;
        this.subcommentButton = subcommentButton;
        this.subcommentTextView = subcommentTextView;
        this.subcommentUserIconContainer = subcommentUserIconContainer;
        this.subcommentUserIconImageView = subcommentUserIconImageView;
        this.userIconContainer = userIconContainer;
        this.userIconImageView = userIconImageView;
        this.userNameTextView = userNameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainVideoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so layout_* attributes on the layout's root
        // are not turned into layout params; callers that need them use the three-argument
        // overload with a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainVideoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here whatever the flag says, so the inflater returns the layout's own
        // root rather than the parent; adding it by hand below lets bind work on that root in both
        // cases.
        View root = inflater.inflate(R.layout.main_video_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainVideoCommentItemBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips every later lookup and falls through to the error path
        // with id still holding the value that failed.
        missingId: {
            id = R.id.content_text_view;
            AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            // date_text_view is a module-wide id that other layouts also bind; the lookup is
            // confined to rootView, so only the view inside this item's tree is found.
            id = R.id.date_text_view;
            AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.expand_icon;
            AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.reply_button;
            // Button here is the tv.solrozo.libraries.ui.view class, so a plain
            // android.widget.Button at this id is not assignable and throws ClassCastException
            // instead of taking the null path.
            Button replyButton = ViewBindings.findChildViewById(rootView, id);
            if (replyButton == null) {
                break missingId;
            }

            id = R.id.subcomment_button;
            ConstraintButton subcommentButton = ViewBindings.findChildViewById(rootView, id);
            if (subcommentButton == null) {
                break missingId;
            }

            id = R.id.subcomment_text_view;
            AppCompatTextView subcommentTextView = ViewBindings.findChildViewById(rootView, id);
            if (subcommentTextView == null) {
                break missingId;
            }

            id = R.id.subcomment_user_icon_container;
            Container subcommentUserIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (subcommentUserIconContainer == null) {
                break missingId;
            }

            id = R.id.subcomment_user_icon_image_view;
            AppCompatImageView subcommentUserIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (subcommentUserIconImageView == null) {
                break missingId;
            }

            id = R.id.user_icon_container;
            Container userIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (userIconContainer == null) {
                break missingId;
            }

            id = R.id.user_icon_image_view;
            AppCompatImageView userIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (userIconImageView == null) {
                break missingId;
            }

            id = R.id.user_name_text_view;
            // The field type is TextView, so an AppCompatTextView or any other TextView subclass
            // at this id also passes.
            TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; it runs only after all
            // lookups succeed, so a wrong root type shows up as ClassCastException, not as a
            // missing-view message.
            return new MainVideoCommentItemBinding((ConstraintLayout) rootView, contentTextView,
                    dateTextView, expandIcon, replyButton, subcommentButton, subcommentTextView,
                    subcommentUserIconContainer, subcommentUserIconImageView, userIconContainer,
                    userIconImageView, userNameTextView);
        }
        // If only user_icon_image_view is absent, the first nine lookups pass, the tenth breaks,
        // and the message built here ends with :id/user_icon_image_view, the full name returned by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
