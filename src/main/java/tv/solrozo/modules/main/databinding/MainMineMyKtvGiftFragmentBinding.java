/*
 * Holds the main_mine_my_ktv_gift_fragment layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, together with the RecyclerView found by my_ktv_gift_recycler_view. inflate
 * creates the tree detached, optionally adds it to parent, and delegates to bind. bind either
 * returns a complete holder or throws naming the missing ID.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

/**
 * <h1>我的KTV礼物 - ViewBinding</h1>
 */
public final class MainMineMyKtvGiftFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView myKtvGiftRecyclerView;

    private MainMineMyKtvGiftFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView myKtvGiftRecyclerView
    ) {
        this.rootView = rootView;
        this.myKtvGiftRecyclerView = myKtvGiftRecyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Typed as LinearLayout, so callers get LinearLayout methods without casting.
        return rootView;
    }

    @NonNull
    public static MainMineMyKtvGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MainMineMyKtvGiftFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent supplies layout params only; a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.main_mine_my_ktv_gift_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineMyKtvGiftFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.my_ktv_gift_recycler_view;
            RecyclerView myKtvGiftRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (myKtvGiftRecyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout, e.g. if the
            // root element is changed to a ConstraintLayout while this class is left as it is.
            return new MainMineMyKtvGiftFragmentBinding((LinearLayout) rootView, myKtvGiftRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
