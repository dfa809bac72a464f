/*
 * Gathers a back button, a tab bar and a view pager under a ConstraintLayout root into one object
 * with final fields. Both inflate overloads end in bind. bind looks the three up in a fixed order
 * and throws a NullPointerException naming the first missing id.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.library.ui.ImageButton;
import tv.solrozo.main.create.R;
import tv.solrozo.main.create.component.ChooseSongTabbar;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class CreateVlogChooseSongFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ChooseSongTabbar tabbar;

    @NonNull
    public final ViewPager2 viewPager;

    private CreateVlogChooseSongFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull ChooseSongTabbar tabbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabbar = tabbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateVlogChooseSongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateVlogChooseSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent supplies only layout parameters. With
        // attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.create_vlog_choose_song_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateVlogChooseSongFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out and skips the return. Example: a missing tabbar leaves
        // id at R.id.tabbar, and view_pager is never searched.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tabbar;
            ChooseSongTabbar tabbar = ViewBindings.findChildViewById(rootView, id);
            if (tabbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, so a non-ConstraintLayout
            // root throws ClassCastException rather than the missing-view exception.
            return new CreateVlogChooseSongFragmentBinding((ConstraintLayout) rootView, backButton,
                    tabbar, viewPager);
        }
        // This local shares its name with the label without conflict, because Java labels have
        // their own namespace. It holds the resource name of the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
