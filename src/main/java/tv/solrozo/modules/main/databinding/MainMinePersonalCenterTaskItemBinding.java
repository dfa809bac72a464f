/*
 * Wraps the task-item layout, whose root is a ConstraintLayout, and exposes its image, button,
 * title and subtitle views as final fields so callers need no repeated lookups. Both inflate
 * overloads lead into bind. bind resolves each child by ID once and either returns a fully
 * populated instance or throws, naming the first ID it could not find. The private constructor
 * means instances come only from bind.
 */
package tv.solrozo.modules.main.databinding;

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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainMinePersonalCenterTaskItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView taskBackgroundImageView;

    @NonNull
    public final Button taskButton;

    /**
     * This is not a child lookup: bind assigns the root view itself here, so this field and
     * getRoot return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout taskContainer;

    @NonNull
    public final AppCompatTextView taskSubtitle;

    @NonNull
    public final AppCompatTextView taskTitle;

    private MainMinePersonalCenterTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView taskBackgroundImageView, @NonNull Button taskButton, @NonNull ConstraintLayout taskContainer, @NonNull AppCompatTextView taskSubtitle, @NonNull AppCompatTextView taskTitle) {
        this.rootView = rootView;
        this.taskBackgroundImageView = taskBackgroundImageView;
        this.taskButton = taskButton;
        this.taskContainer = taskContainer;
        this.taskSubtitle = taskSubtitle;
        this.taskTitle = taskTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This form has no parent and does no attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static MainMinePersonalCenterTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMinePersonalCenterTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent is passed only so the root gets parent-derived
        // layout params. Attaching happens by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.main_mine_personal_center_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMinePersonalCenterTaskItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before the lookup, so a break out of this block leaves id
        // naming the missing view. If several are missing, the first in this order is reported.
        missingId: {
            id = R.id.task_background_image_view;
            AppCompatImageView taskBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (taskBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.task_button;
            Button taskButton = ViewBindings.findChildViewById(rootView, id);
            if (taskButton == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout taskContainer = (ConstraintLayout) rootView;

            id = R.id.task_subtitle;
            AppCompatTextView taskSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (taskSubtitle == null) {
                break missingId;
            }

            id = R.id.task_title;
            AppCompatTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            return new MainMinePersonalCenterTaskItemBinding((ConstraintLayout) rootView, taskBackgroundImageView, taskButton, taskContainer, taskSubtitle, taskTitle);
        }
        // This is reached only through a break, and it turns the numeric ID into its resource name
        // so the failure message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
