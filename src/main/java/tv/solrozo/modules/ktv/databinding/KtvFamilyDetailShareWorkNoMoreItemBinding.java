/*
 * Wraps only the root ConstraintLayout of the share-work no-more item layout, with no child views
 * looked up. inflate creates the layout and passes its root to bind, which checks it for null and
 * casts it.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.modules.ktv.R;

public final class KtvFamilyDetailShareWorkNoMoreItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private KtvFamilyDetailShareWorkNoMoreItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KtvFamilyDetailShareWorkNoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KtvFamilyDetailShareWorkNoMoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ktv_family_detail_share_work_no_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KtvFamilyDetailShareWorkNoMoreItemBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check stops a binding with a null root from being
        // built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new KtvFamilyDetailShareWorkNoMoreItemBinding((ConstraintLayout) rootView);
    }
}
