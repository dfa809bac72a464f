/*
 * Wraps the main_mine_my_karaoke_fragment layout: a ConstraintLayout root and one RecyclerView
 * bound from the list_view ID. inflate builds the view tree without attaching it, adds it to
 * parent only when attachToParent is true, then calls bind. In bind the lookup either succeeds and
 * the holder is built, or fails and an exception names the ID.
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

import tv.solrozo.modules.main.R;

/**
 * <h1>我的点唱 - ViewBinding</h1>
 */
public final class MainMineMyKaraokeFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView listView;

    private MainMineMyKaraokeFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView
    ) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineMyKaraokeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so no container sets the root's
        // layout params.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MainMineMyKaraokeFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.main_mine_my_karaoke_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineMyKaraokeFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.list_view;
            // The follow list layout uses the same list_view ID; the R.layout passed to inflate,
            // not this ID, decides which tree is searched.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new MainMineMyKaraokeFragmentBinding((ConstraintLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
