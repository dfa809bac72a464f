/*
 * Binds the main_mine_my_level_item layout: a ConstraintLayout root, an AppCompatTextView from
 * level_text_view and a plain View from line_view. inflate creates the tree detached, adds it to
 * parent only on request, and hands it to bind. bind looks up level_text_view, then line_view, and
 * either builds the holder or throws naming the first absent ID.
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

/**
 * <h1>我的等级 - ViewBinding</h1>
 */
public final class MainMineMyLevelItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView levelTextView;
    /**
     * Held as a plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View lineView;

    private MainMineMyLevelItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView levelTextView,
            @NonNull View lineView
    ) {
        this.rootView = rootView;
        this.levelTextView = levelTextView;
        this.lineView = lineView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineMyLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MainMineMyLevelItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent, when given, only supplies layout params; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.main_mine_my_level_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineMyLevelItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.level_text_view;
            AppCompatTextView levelTextView = ViewBindings.findChildViewById(rootView, id);
            if (levelTextView == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            return new MainMineMyLevelItemBinding((ConstraintLayout) rootView, levelTextView, lineView);
        }
        // id is whichever lookup failed. For example, a missing line_view yields a message ending
        // in id/line_view, because level_text_view was already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
