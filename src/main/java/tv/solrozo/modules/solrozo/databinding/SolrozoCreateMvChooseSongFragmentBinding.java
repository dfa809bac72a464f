/*
 * Gives typed access to three required children of a layout with a ConstraintLayout root: a
 * ChooseSongTabbar, a NavigationBar and a ViewPager2. The inflate overloads inflate the layout
 * resource, optionally add it to a parent, and then call bind. bind looks up tabbar, top_bar and
 * view_pager in that order and builds the instance only when all three are found. The binding only
 * stores references and does not connect the tab bar to the pager.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.choosesong.ChooseSongTabbar;

public final class SolrozoCreateMvChooseSongFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChooseSongTabbar tabbar;

    @NonNull
    public final NavigationBar topBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so an instance always comes from bind with all three views non-null.
     */
    private SolrozoCreateMvChooseSongFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChooseSongTabbar tabbar, @NonNull NavigationBar topBar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabbar = tabbar;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is inflated without parent layout params and is not
     * attached.
     */
    @NonNull
    public static SolrozoCreateMvChooseSongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static SolrozoCreateMvChooseSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root. Any requested attach is done
        // separately, before bind runs.
        View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolrozoCreateMvChooseSongFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tabbar;
            ChooseSongTabbar tabbar = ViewBindings.findChildViewById(rootView, id);
            if (tabbar == null) {
                break missingId;
            }

            // The XML ids here are snake_case, such as top_bar, while the fields are camelCase.
            // Only the R.id constants link them.
            id = R.id.top_bar;
            NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Checked last, so it is looked up only after tabbar and top_bar were found. If all
            // three are missing, the message names tabbar.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root. Any other root class throws a
            // ClassCastException here.
            return new SolrozoCreateMvChooseSongFragmentBinding((ConstraintLayout) rootView, tabbar,
                    topBar, viewPager);
        }
        // id holds the constant of the lookup that failed. It is turned into its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
