/*
 * Binds the work list item layout: a ConstraintLayout root with two Container views, a cover image
 * view, and name, date and score text views. The public final fields are filled once in bind, so
 * callers reach these views without further lookups. bind checks all six IDs and throws on the
 * first absent one, so a returned holder never has a null field.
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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainMineSelectWorkItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Container coverContainer;

    @NonNull
    public final AppCompatImageView coverImageView;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final Container scoreContainer;

    @NonNull
    public final AppCompatTextView scoreTextView;

    /**
     * Only bind calls this constructor, after it has checked every argument for null.
     */
    private MainMineSelectWorkItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Container coverContainer, @NonNull AppCompatImageView coverImageView,
            @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView nameTextView,
            @NonNull Container scoreContainer, @NonNull AppCompatTextView scoreTextView) {
        this.rootView = rootView;
        this.coverContainer = coverContainer;
        this.coverImageView = coverImageView;
        this.dateTextView = dateTextView;
        this.nameTextView = nameTextView;
        this.scoreContainer = scoreContainer;
        this.scoreTextView = scoreTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineSelectWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMineSelectWorkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this item's own root, which bind needs.
        // When attaching is requested, it is a separate addView call that requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.main_mine_select_work_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineSelectWorkItemBinding bind(@NonNull View rootView) {
        int id;
        // There are six lookups in fixed order: cover container, cover image, date, name, score
        // container, score text. id is reassigned before each one, so the first null leaves id
        // pointing at that view.
        missingId: {
            // The search covers the root's descendants, so these views can sit at any depth under
            // it rather than only as direct children.
            id = R.id.cover_container;
            Container coverContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.cover_image_view;
            AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.date_text_view;
            AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.score_container;
            Container scoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (scoreContainer == null) {
                break missingId;
            }

            id = R.id.score_text_view;
            AppCompatTextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (scoreTextView == null) {
                break missingId;
            }

            // This casts the root to ConstraintLayout; a layout whose root is another type throws
            // ClassCastException here.
            return new MainMineSelectWorkItemBinding((ConstraintLayout) rootView, coverContainer,
                    coverImageView, dateTextView, nameTextView, scoreContainer, scoreTextView);
        }
        // This is reached only through a break; getResourceName gives a readable name for the
        // failing ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
