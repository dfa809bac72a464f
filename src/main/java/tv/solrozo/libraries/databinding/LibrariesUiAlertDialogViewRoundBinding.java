/*
 * Wraps the round alert dialog layout, exposing its title, content text, button container and ok
 * and cancel buttons as typed final fields. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each of the five ids in turn and returns a populated instance or
 * throws on the first missing one. Unlike the flat variant, it holds no divider or spacer views,
 * and its button container is a ConstraintLayout.
 */
package tv.solrozo.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.R;
import tv.solrozo.libraries.ui.view.Button;

public final class LibrariesUiAlertDialogViewRoundBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so the round layout's top element must also be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout here, so a layout that places a LinearLayout under button_container makes
     * bind's cast throw.
     */
    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final Button okButton;

    @NonNull
    public final AppCompatTextView title;

    private LibrariesUiAlertDialogViewRoundBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout buttonContainer,
            @NonNull Button cancelButton,
            @NonNull AppCompatTextView content,
            @NonNull Button okButton,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.cancelButton = cancelButton;
        this.content = content;
        this.okButton = okButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibrariesUiAlertDialogViewRoundBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and false: the tree comes back unattached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibrariesUiAlertDialogViewRoundBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching; the explicit addView below is the only attach
        // path.
        View root = inflater.inflate(R.layout.libraries_ui_alert_dialog_view_round, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibrariesUiAlertDialogViewRoundBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id is assigned before each lookup so the failure branch after the block can name it.
        // Checks run in the order button container, cancel, content, ok, title.
        missingId: {
            id = R.id.button_container;
            ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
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

            id = R.id.ok_button;
            Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LibrariesUiAlertDialogViewRoundBinding((LinearLayout) rootView,
                    buttonContainer, cancelButton, content, okButton, title);
        }
        // If both title and content were missing, only content would be named, since it is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
