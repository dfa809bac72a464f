/*
 * Binds a history fragment layout whose single required child is a RecyclerView under a
 * ConstraintLayout root. Both inflate overloads inflate without attaching, add the view to the
 * parent only on request, and then call bind. bind throws a NullPointerException if the list is
 * absent.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateVlogChooseSongHistoryFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView historyListView;

    private CreateVlogChooseSongHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView historyListView) {
        this.rootView = rootView;
        this.historyListView = historyListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateVlogChooseSongHistoryFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateVlogChooseSongHistoryFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. Passing attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.create_vlog_choose_song_history_fragment, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateVlogChooseSongHistoryFragmentBinding bind(@NonNull View rootView) {
        int id;
        // history_list_view is the only id ever assigned to id, so a missing-view exception from
        // this method always names that resource.
        missingId: {
            id = R.id.history_list_view;
            RecyclerView historyListView = ViewBindings.findChildViewById(rootView, id);
            if (historyListView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the list is found. A root of another
            // class throws ClassCastException here.
            return new CreateVlogChooseSongHistoryFragmentBinding((ConstraintLayout) rootView,
                    historyListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
