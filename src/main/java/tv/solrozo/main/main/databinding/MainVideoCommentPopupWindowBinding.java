/*
 * Binds the nine required child views of main_video_comment_popup_window to final fields alongside
 * the ConstraintLayout root. Either inflate overload inflates the layout and passes its root to
 * bind, or a caller binds a root it already has. bind checks ids in declaration order and throws a
 * NullPointerException carrying the resource name of the first one with no matching view.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.main.main.R;

public final class MainVideoCommentPopupWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatTextView commentCountTextView;

    @NonNull
    public final AppCompatEditText commentEditText;

    @NonNull
    public final RecyclerView commentListView;

    @NonNull
    public final Container editExitContainer;

    @NonNull
    public final ConstraintLayout loadingView;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Private, so no caller can build a binding with missing views; bind is the only route.
     */
    private MainVideoCommentPopupWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomView, @NonNull ImageButton closeButton,
            @NonNull AppCompatTextView commentCountTextView,
            @NonNull AppCompatEditText commentEditText, @NonNull RecyclerView commentListView,
            @NonNull Container editExitContainer, @NonNull ConstraintLayout loadingView,
            @NonNull Button sendButton, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.closeButton = closeButton;
        this.commentCountTextView = commentCountTextView;
        this.commentEditText = commentEditText;
        this.commentListView = commentListView;
        this.editExitContainer = editExitContainer;
        this.loadingView = loadingView;
        this.sendButton = sendButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainVideoCommentPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainVideoCommentPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params; attaching is done by hand after
        // inflation so that root stays the layout's own top view, which is what bind expects.
        View root = inflater.inflate(R.layout.main_video_comment_popup_window, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, so a
            // non-null parent is a precondition of that combination.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainVideoCommentPopupWindowBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bottom_view;
            // bottom_view and loading_view are bound as ConstraintLayout, so the views at those
            // ids must be ConstraintLayout or a subclass; a different ViewGroup there throws
            // ClassCastException at the assignment.
            ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.close_button;
            // ImageButton and Button in this binding are the tv.solrozo.libraries.ui.view classes,
            // not the android.widget ones.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.comment_count_text_view;
            AppCompatTextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentCountTextView == null) {
                break missingId;
            }

            id = R.id.comment_edit_text;
            AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.comment_list_view;
            RecyclerView commentListView = ViewBindings.findChildViewById(rootView, id);
            if (commentListView == null) {
                break missingId;
            }

            id = R.id.edit_exit_container;
            Container editExitContainer = ViewBindings.findChildViewById(rootView, id);
            if (editExitContainer == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.send_button;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            // title_text_view is the last id checked, so it is reported only when every other view
            // is present; with comment_list_view and title_text_view both absent, the message
            // names comment_list_view.
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; the cast then requires the layout
            // root itself to be a ConstraintLayout.
            return new MainVideoCommentPopupWindowBinding((ConstraintLayout) rootView, bottomView,
                    closeButton, commentCountTextView, commentEditText, commentListView,
                    editExitContainer, loadingView, sendButton, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
