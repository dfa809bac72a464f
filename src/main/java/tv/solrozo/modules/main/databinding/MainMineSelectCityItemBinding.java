/*
 * Binds the city-item row layout, exposing its single name text view alongside the
 * ConstraintLayout root. Both inflate overloads end in bind, which fails with the missing view's
 * resource name if the text view is absent.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainMineSelectCityItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView nameTextView;

    private MainMineSelectCityItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView nameTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineSelectCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMineSelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching even when attaching is requested; the attach
        // happens through the addView that follows, which needs a non-null parent.
        View root = inflater.inflate(R.layout.main_mine_select_city_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineSelectCityItemBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup: if name_text_view is absent, the break leaves id set to it for
        // the message below.
        missingId: {
            id = R.id.name_text_view;
            AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new MainMineSelectCityItemBinding((ConstraintLayout) rootView, nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
