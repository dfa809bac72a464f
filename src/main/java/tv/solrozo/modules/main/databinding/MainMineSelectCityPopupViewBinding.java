/*
 * Binds the city selection popup, whose root is a LinearLayout holding title, province and city
 * text views and a RecyclerView. inflate creates the view tree and hands it to bind, which checks
 * the four required children in a fixed order and builds the holder only when all are found. A
 * missing child ends in a NullPointerException naming its resource. Unlike the task popup binding,
 * the root here is typed as LinearLayout.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainMineSelectCityPopupViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView cityRecyclerView;

    @NonNull
    public final AppCompatTextView selectCityTextView;

    @NonNull
    public final AppCompatTextView selectProvinceTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    private MainMineSelectCityPopupViewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView cityRecyclerView, @NonNull AppCompatTextView selectCityTextView,
            @NonNull AppCompatTextView selectProvinceTextView,
            @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.cityRecyclerView = cityRecyclerView;
        this.selectCityTextView = selectCityTextView;
        this.selectProvinceTextView = selectProvinceTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * The return type is narrowed from ViewBinding's View to LinearLayout, the class of this
     * layout's root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineSelectCityPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMineSelectCityPopupViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because inflating with attach would return the parent instead of
        // this layout's root. Attaching is done by addView below, so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.main_mine_select_city_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineSelectCityPopupViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: city list, city text, province text, title. The first null
        // breaks out with id still holding that view's ID.
        missingId: {
            id = R.id.city_recycler_view;
            RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cityRecyclerView == null) {
                break missingId;
            }

            id = R.id.select_city_text_view;
            AppCompatTextView selectCityTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectCityTextView == null) {
                break missingId;
            }

            id = R.id.select_province_text_view;
            AppCompatTextView selectProvinceTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectProvinceTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new MainMineSelectCityPopupViewBinding((LinearLayout) rootView, cityRecyclerView,
                    selectCityTextView, selectProvinceTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
