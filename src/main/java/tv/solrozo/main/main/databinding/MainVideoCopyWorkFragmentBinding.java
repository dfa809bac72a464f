/*
 * Binds main_video_copy_work_fragment's views to final fields: inflate produces the root, bind
 * resolves each required id beneath it, and the private constructor stores the results with the
 * root. A single labeled block holds every lookup, and any miss jumps past the constructor call to
 * an exception naming that id. The top bar and several buttons and containers are typed by the
 * project's own view classes, so the layout must declare those classes at the matching ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.main.main.R;

/**
 * Binding for main_video_copy_work_fragment. All twelve child views are required, and several are
 * typed by the tv.solrozo.library.ui classes.
 */
public final class MainVideoCopyWorkFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button audioButton;

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final AppCompatImageView coverImageView;

    @NonNull
    public final Button sceneButton;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final NavigationBar topBar;

    @NonNull
    public final AppCompatTextView useCountTextView;

    @NonNull
    public final Container userIconContainer;

    @NonNull
    public final ImageButton userIconImageView;

    @NonNull
    public final ConstraintButton userInfoButton;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final RecyclerView workList;

    /**
     * Parameters follow the alphabetical order of the ids checked in bind; the constructor stores
     * them without checks because bind passes only views it found.
     */
    private MainVideoCopyWorkFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button audioButton, @NonNull AppCompatImageView backgroundImageView,
            @NonNull AppCompatImageView coverImageView, @NonNull Button sceneButton,
            @NonNull AppCompatTextView titleTextView, @NonNull NavigationBar topBar,
            @NonNull AppCompatTextView useCountTextView, @NonNull Container userIconContainer,
            @NonNull ImageButton userIconImageView, @NonNull ConstraintButton userInfoButton,
            @NonNull TextView userNameTextView, @NonNull RecyclerView workList) {
        this.rootView = rootView;
        this.audioButton = audioButton;
        this.backgroundImageView = backgroundImageView;
        this.coverImageView = coverImageView;
        this.sceneButton = sceneButton;
        this.titleTextView = titleTextView;
        this.topBar = topBar;
        this.useCountTextView = useCountTextView;
        this.userIconContainer = userIconContainer;
        this.userIconImageView = userIconImageView;
        this.userInfoButton = userInfoButton;
        this.userNameTextView = userNameTextView;
        this.workList = workList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainVideoCopyWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller adds getRoot() to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainVideoCopyWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the inflater returns the layout's root and
        // not the parent; when the flag is set, the root is added afterwards, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.main_video_copy_work_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainVideoCopyWorkFragmentBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Lookups run in alphabetical order of id names, so when several views are missing the one
        // reported is the earliest alphabetically, for example background_image_view before
        // work_list.
        missingId: {
            id = R.id.audio_button;
            Button audioButton = ViewBindings.findChildViewById(rootView, id);
            if (audioButton == null) {
                break missingId;
            }

            id = R.id.background_image_view;
            AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.cover_image_view;
            AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.scene_button;
            // audio_button and scene_button are both bound as the project Button class; a
            // framework android.widget.Button at either id fails the assignment with
            // ClassCastException.
            Button sceneButton = ViewBindings.findChildViewById(rootView, id);
            if (sceneButton == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // topBar must be a NavigationBar from tv.solrozo.libraries.ui.view or a subclass; the
            // unchecked generic result is cast at this assignment.
            NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.use_count_text_view;
            AppCompatTextView useCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (useCountTextView == null) {
                break missingId;
            }

            id = R.id.user_icon_container;
            Container userIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (userIconContainer == null) {
                break missingId;
            }

            id = R.id.user_icon_image_view;
            // user_icon_image_view is bound as ImageButton, not as an image view class, so the
            // layout must place an ImageButton of that package at this id.
            ImageButton userIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (userIconImageView == null) {
                break missingId;
            }

            id = R.id.user_info_button;
            ConstraintButton userInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (userInfoButton == null) {
                break missingId;
            }

            id = R.id.user_name_text_view;
            // The broader TextView type accepts AppCompatTextView and other TextView subclasses
            // here.
            TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            id = R.id.work_list;
            // work_list is checked last; if it is the only missing view, all eleven earlier
            // lookups still run before the break, and the message ends with :id/work_list.
            RecyclerView workList = ViewBindings.findChildViewById(rootView, id);
            if (workList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; it is applied only
            // once every child has been found.
            return new MainVideoCopyWorkFragmentBinding((ConstraintLayout) rootView, audioButton,
                    backgroundImageView, coverImageView, sceneButton, titleTextView, topBar,
                    useCountTextView, userIconContainer, userIconImageView, userInfoButton,
                    userNameTextView, workList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than null returned, so callers never receive a partly
        // bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
