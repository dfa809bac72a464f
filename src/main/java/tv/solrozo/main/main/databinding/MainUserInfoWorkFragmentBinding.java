/*
 * Binds the views of main_user_info_work_fragment: either inflate overload inflates the layout and
 * passes its root to bind, which finds the one required RecyclerView and wraps it with the root in
 * an immutable holder, or throws if it is absent.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.main.R;

public final class MainUserInfoWorkFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Private, so instances come only from bind once the list view has been found.
     */
    private MainUserInfoWorkFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainUserInfoWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainUserInfoWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens in the next step, so attachToParent may be true only with a non-null
        // parent.
        View root = inflater.inflate(R.layout.main_user_info_work_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainUserInfoWorkFragmentBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new MainUserInfoWorkFragmentBinding((ConstraintLayout) rootView, listView);
        }
        // getResourceName yields the full name, a package prefix followed by :id/list_view, so the
        // message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
