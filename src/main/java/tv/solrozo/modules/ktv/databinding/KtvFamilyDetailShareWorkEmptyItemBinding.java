/*
 * Wraps only the root ConstraintLayout of the share-work empty item layout, with no child views
 * looked up. inflate creates the layout and passes it to bind, which checks the root and casts it.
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

public final class KtvFamilyDetailShareWorkEmptyItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private KtvFamilyDetailShareWorkEmptyItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KtvFamilyDetailShareWorkEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KtvFamilyDetailShareWorkEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ktv_family_detail_share_work_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KtvFamilyDetailShareWorkEmptyItemBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a binding with a null root could be
        // built; it fails here instead, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new KtvFamilyDetailShareWorkEmptyItemBinding((ConstraintLayout) rootView);
    }
}
