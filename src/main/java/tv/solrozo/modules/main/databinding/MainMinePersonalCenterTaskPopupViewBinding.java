/*
 * Holds the views of the task popup layout, whose root is a ConstraintLayout: a close icon, a
 * LinearLayout text area and a title, so popup code can reach them directly. Construction goes
 * through inflate, which defers to bind. bind looks up each required child once and either returns
 * the finished holder or throws with the resource name of the first missing ID.
 */
package tv.solrozo.modules.main.databinding;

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

import tv.solrozo.modules.main.R;

public final class MainMinePersonalCenterTaskPopupViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeImageView;

    /**
     * This field points at the root itself rather than a child, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout taskContentContainer;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final AppCompatTextView titleTextView;

    private MainMinePersonalCenterTaskPopupViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeImageView,
            @NonNull ConstraintLayout taskContentContainer, @NonNull LinearLayout textContainer,
            @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.taskContentContainer = taskContentContainer;
        this.textContainer = textContainer;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMinePersonalCenterTaskPopupViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This inflates without a parent, so nothing is attached and no parent layout params are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMinePersonalCenterTaskPopupViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the explicit addView below; if attachToParent is true and
        // parent is null, that call throws a NullPointerException.
        View root = inflater.inflate(R.layout.main_mine_personal_center_task_popup_view, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMinePersonalCenterTaskPopupViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup returns null and breaks out, the
        // message below names exactly that view.
        missingId: {
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            // This throws ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout taskContentContainer = (ConstraintLayout) rootView;

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new MainMinePersonalCenterTaskPopupViewBinding((ConstraintLayout) rootView,
                    closeImageView, taskContentContainer, textContainer, titleTextView);
        }
        // This is reached only through a break; it resolves the failing ID to its resource name
        // and reports it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
