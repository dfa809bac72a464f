/*
 * Binds the work-selection child layout: a ConstraintLayout root holding an ok_button Button and a
 * RecyclerView. Callers inflate it, optionally attaching it to a parent, and bind resolves both
 * children. If one is missing, bind throws with the resource name of the first missing one.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainMineSelectWorkChildFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button okButton;

    @NonNull
    public final RecyclerView workRecyclerView;

    private MainMineSelectWorkChildFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button okButton, @NonNull RecyclerView workRecyclerView) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.workRecyclerView = workRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineSelectWorkChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMineSelectWorkChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If the inflater attached here, it would return the parent rather than this layout's
        // root, so attaching is left to addView after inflation. parent must then be non-null.
        View root = inflater.inflate(R.layout.main_mine_select_work_child_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineSelectWorkChildFragmentBinding bind(@NonNull View rootView) {
        int id;
        // ok_button is checked before work_recycler_view, so if both are missing only ok_button is
        // reported.
        missingId: {
            id = R.id.ok_button;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.work_recycler_view;
            RecyclerView workRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (workRecyclerView == null) {
                break missingId;
            }

            // The root is reused as the binding root after a ConstraintLayout cast, which throws
            // ClassCastException if the layout root is another type.
            return new MainMineSelectWorkChildFragmentBinding((ConstraintLayout) rootView, okButton,
                    workRecyclerView);
        }
        // This is reached only via a break; id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
