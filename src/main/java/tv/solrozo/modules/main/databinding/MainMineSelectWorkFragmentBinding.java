/*
 * Binds the select-work screen layout, placing a SelectWorkTabbar and a ViewPager2 under a
 * ConstraintLayout root so the hosting code can reach both. inflate builds the tree and passes its
 * root to bind. bind requires both children and otherwise throws with the missing view's resource
 * name.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.modules.main.R;
import tv.solrozo.modules.main.mine.selectwork.SelectWorkTabbar;

public final class MainMineSelectWorkFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SelectWorkTabbar selectWorkTabBar;

    @NonNull
    public final ViewPager2 selectWorkViewPager2;

    private MainMineSelectWorkFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectWorkTabbar selectWorkTabBar,
            @NonNull ViewPager2 selectWorkViewPager2) {
        this.rootView = rootView;
        this.selectWorkTabBar = selectWorkTabBar;
        this.selectWorkViewPager2 = selectWorkViewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineSelectWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMineSelectWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it, and throws if parent is null while
        // attachToParent is true.
        View root = inflater.inflate(R.layout.main_mine_select_work_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineSelectWorkFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The tab bar is resolved first, then the pager, and a break leaves id on whichever
        // returned null. A view with the right ID but a different class fails with
        // ClassCastException at the assignment instead of breaking.
        missingId: {
            id = R.id.select_work_tab_bar;
            SelectWorkTabbar selectWorkTabBar = ViewBindings.findChildViewById(rootView, id);
            if (selectWorkTabBar == null) {
                break missingId;
            }

            id = R.id.select_work_view_pager2;
            ViewPager2 selectWorkViewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (selectWorkViewPager2 == null) {
                break missingId;
            }

            return new MainMineSelectWorkFragmentBinding((ConstraintLayout) rootView,
                    selectWorkTabBar, selectWorkViewPager2);
        }
        // This converts the failed ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
