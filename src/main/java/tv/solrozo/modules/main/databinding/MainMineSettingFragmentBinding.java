/*
 * Binds the setting screen layout, a ConstraintLayout root holding one RecyclerView, and exposes
 * that list to callers through settingListView. Inflation always ends in bind, which throws if the
 * RecyclerView is missing.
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

public final class MainMineSettingFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView settingListView;

    private MainMineSettingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView settingListView) {
        this.rootView = rootView;
        this.settingListView = settingListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. The optional attach is the addView below, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.main_mine_setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineSettingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, the only ID a break can report is setting_list_view.
        missingId: {
            id = R.id.setting_list_view;
            RecyclerView settingListView = ViewBindings.findChildViewById(rootView, id);
            if (settingListView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new MainMineSettingFragmentBinding((ConstraintLayout) rootView,
                    settingListView);
        }
        // This looks up the ID's resource name so the NullPointerException says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
