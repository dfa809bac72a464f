/*
 * Binds the main_mine_my_ktv_gift_item layout: a ConstraintLayout root, three AppCompatTextView
 * children and one AppCompatImageView. It mirrors the flower item holder but has no remain text
 * view, so bind performs four lookups (count, date, icon, title) in that order. Both inflate
 * overloads end in bind, which builds the holder only when all four views are found and otherwise
 * throws an exception naming the first one absent.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

/**
 * <h1>我的KTV礼物 - ViewBinding</h1>
 */
public final class MainMineMyKtvGiftItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView countTextView;
    @NonNull
    public final AppCompatTextView dateTextView;
    @NonNull
    public final AppCompatImageView iconImageView;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Parameters are positional and three share the AppCompatTextView type, so swapping two
     * arguments at the call in bind still compiles but wires the wrong views.
     */
    private MainMineMyKtvGiftItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView countTextView,
            @NonNull AppCompatTextView dateTextView,
            @NonNull AppCompatImageView iconImageView,
            @NonNull AppCompatTextView titleTextView
    ) {
        this.rootView = rootView;
        this.countTextView = countTextView;
        this.dateTextView = dateTextView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineMyKtvGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MainMineMyKtvGiftItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated detached, with the parent used for layout params only; attachToParent true
        // needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.main_mine_my_ktv_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineMyKtvGiftItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking from this block skips the return and leaves id set to the last ID tried. For
        // example, if date_text_view is missing, count_text_view has already passed and the
        // message ends in id/date_text_view.
        missingId:
        {
            id = R.id.count_text_view;
            AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.date_text_view;
            AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new MainMineMyKtvGiftItemBinding((ConstraintLayout) rootView, countTextView, dateTextView, iconImageView,
                    titleTextView);
        }
        // getResourceName converts the int ID back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
