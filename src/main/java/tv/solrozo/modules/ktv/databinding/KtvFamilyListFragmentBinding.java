/*
 * Binds the family list fragment layout: its root ConstraintLayout and the RecyclerView that holds
 * the list. inflate creates the layout and hands the root to bind. bind finds the RecyclerView by
 * id and either returns a binding with it set or throws, naming the missing id.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.ktv.R;

public final class KtvFamilyListFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView familyListRecyclerView;

    private KtvFamilyListFragmentBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RecyclerView familyListRecyclerView) {
        this.rootView = rootView;
        this.familyListRecyclerView = familyListRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KtvFamilyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KtvFamilyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent only supplies layout params, so the returned root is the
        // fragment layout and not the parent.
        View root = inflater.inflate(R.layout.ktv_family_list_fragment, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KtvFamilyListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the search so that, if the RecyclerView is absent, the break leaves its
        // id for the error message.
        missingId: {
            id = R.id.family_list_recycler_view;
            RecyclerView familyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (familyListRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new KtvFamilyListFragmentBinding((ConstraintLayout) rootView, familyListRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
