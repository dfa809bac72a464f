/*
 * Wraps the flat alert dialog layout so callers reach its title, content text, dividers, spacers
 * and ok and cancel buttons as typed final fields instead of repeated id lookups. Both inflate
 * overloads build the view tree from the layout and hand its root to bind. bind resolves each
 * child id in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it could not find. Every field is set once in the private constructor, so an instance
 * exists only when all nine views were found.
 */
package tv.solrozo.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.R;
import tv.solrozo.libraries.ui.view.Button;

public final class LibrariesUiAlertDialogViewFlatBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts whatever view it is given to LinearLayout, so the layout's
     * top element must be one or the cast throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final View buttonDivider;

    /**
     * Typed as the library's own Button, so bind's cast fails if the layout puts a different view
     * type under cancel_button; okButton follows the same rule.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final View divider;

    /**
     * The spacers are required like every other field: bind throws if either id is absent.
     */
    @NonNull
    public final Space leftButtonSpacer;

    @NonNull
    public final Button okButton;

    @NonNull
    public final Space rightButtonSpacer;

    @NonNull
    public final AppCompatTextView title;

    private LibrariesUiAlertDialogViewFlatBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buttonContainer,
            @NonNull View buttonDivider,
            @NonNull Button cancelButton,
            @NonNull AppCompatTextView content,
            @NonNull View divider,
            @NonNull Space leftButtonSpacer,
            @NonNull Button okButton,
            @NonNull Space rightButtonSpacer,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.buttonDivider = buttonDivider;
        this.cancelButton = cancelButton;
        this.content = content;
        this.divider = divider;
        this.leftButtonSpacer = leftButtonSpacer;
        this.okButton = okButton;
        this.rightButtonSpacer = rightButtonSpacer;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibrariesUiAlertDialogViewFlatBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing a null parent and false yields a detached view tree that the caller must add to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibrariesUiAlertDialogViewFlatBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and false stops the inflater from
        // attaching the view; attaching happens below, and only when requested.
        View root = inflater.inflate(R.layout.libraries_ui_alert_dialog_view_flat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child id still throws even though the root
        // may already sit inside the parent.
        return bind(root);
    }

    @NonNull
    public static LibrariesUiAlertDialogViewFlatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its lookup, so after a break the id variable holds the
        // one that failed. Code after this block is reached only through a break, because a
        // successful pass returns from inside it.
        missingId: {
            id = R.id.button_container;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.button_divider;
            View buttonDivider = ViewBindings.findChildViewById(rootView, id);
            if (buttonDivider == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.left_button_spacer;
            Space leftButtonSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (leftButtonSpacer == null) {
                break missingId;
            }

            id = R.id.ok_button;
            Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.right_button_spacer;
            Space rightButtonSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (rightButtonSpacer == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Nine lookups succeeded by this point, so the constructor receives only non-null
            // views.
            return new LibrariesUiAlertDialogViewFlatBinding((LinearLayout) rootView, buttonContainer,
                    buttonDivider, cancelButton, content, divider, leftButtonSpacer, okButton,
                    rightButtonSpacer, title);
        }
        // Converts the numeric id into its full resource name, so a missing cancel button yields a
        // message ending in that package's id/cancel_button. Only the first absent view is
        // reported, even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
