/*
 * Inflates the main_mine_my_level_fragment layout and binds its ConstraintLayout root plus sixteen
 * child views: four ConstraintLayout containers, seven AppCompatTextView labels, an image view, a
 * plain View, a RecyclerView, a NestedScrollView and a LinearLayout. Both inflate overloads end in
 * bind, which looks up the sixteen IDs one after another in alphabetical order of ID name. It
 * builds the holder only after every lookup has succeeded. If any view is absent, bind stops at
 * that one and throws an exception naming it, so an existing holder never has a null field.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

/**
 * <h1>我的等级 - ViewBinding</h1>
 */
public final class MainMineMyLevelFragmentBinding implements ViewBinding {

    /**
     * Private; callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final AppCompatImageView closeImageView;
    @NonNull
    public final AppCompatTextView countTextView;
    @NonNull
    public final AppCompatTextView diamondTotalTextView;
    @NonNull
    public final AppCompatTextView levelTextView;
    @NonNull
    public final AppCompatTextView levelTitleTextView;
    @NonNull
    public final ConstraintLayout myLevelContainer;
    @NonNull
    public final ConstraintLayout myLevelProgressBg;
    /**
     * Held as a plain View, so only View members can be used on it without a cast.
     */
    @NonNull
    public final View myLevelProgressView;
    @NonNull
    public final RecyclerView myLevelRecyclerView;
    @NonNull
    public final NestedScrollView myLevelScrollView;
    @NonNull
    public final AppCompatTextView myLevelTitleTextView;
    @NonNull
    public final AppCompatTextView nextGradeTextView;
    @NonNull
    public final ConstraintLayout personalCenterNavigatorBar;
    @NonNull
    public final AppCompatTextView receiverDiamondCountTextView;
    @NonNull
    public final LinearLayout tipsContainer;

    /**
     * Seventeen positional parameters, seven of them AppCompatTextView. Those seven can be
     * reordered at the call in bind without a compile error, and that would wire labels to the
     * wrong fields, so keep the argument list at the end of bind in the same order as here.
     */
    private MainMineMyLevelFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardContainer,
            @NonNull AppCompatImageView closeImageView,
            @NonNull AppCompatTextView countTextView,
            @NonNull AppCompatTextView diamondTotalTextView,
            @NonNull AppCompatTextView levelTextView,
            @NonNull AppCompatTextView levelTitleTextView,
            @NonNull ConstraintLayout myLevelContainer,
            @NonNull ConstraintLayout myLevelProgressBg,
            @NonNull View myLevelProgressView,
            @NonNull RecyclerView myLevelRecyclerView,
            @NonNull NestedScrollView myLevelScrollView,
            @NonNull AppCompatTextView myLevelTitleTextView,
            @NonNull AppCompatTextView nextGradeTextView,
            @NonNull ConstraintLayout personalCenterNavigatorBar,
            @NonNull AppCompatTextView receiverDiamondCountTextView,
            @NonNull LinearLayout tipsContainer
    ) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.closeImageView = closeImageView;
        this.countTextView = countTextView;
        this.diamondTotalTextView = diamondTotalTextView;
        this.levelTextView = levelTextView;
        this.levelTitleTextView = levelTitleTextView;
        this.myLevelContainer = myLevelContainer;
        this.myLevelProgressBg = myLevelProgressBg;
        this.myLevelProgressView = myLevelProgressView;
        this.myLevelRecyclerView = myLevelRecyclerView;
        this.myLevelScrollView = myLevelScrollView;
        this.myLevelTitleTextView = myLevelTitleTextView;
        this.nextGradeTextView = nextGradeTextView;
        this.personalCenterNavigatorBar = personalCenterNavigatorBar;
        this.receiverDiamondCountTextView = receiverDiamondCountTextView;
        this.tipsContainer = tipsContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor, so every call yields the same instance.
        return rootView;
    }

    @NonNull
    public static MainMineMyLevelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent overload: no container generates the root's layout params, and the tree stays
        // detached.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MainMineMyLevelFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent is used only to build the root's layout params, and attaching happens below.
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.main_mine_my_level_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree that is already inflated, so it also works on a view inflated elsewhere, as
     * long as its root is a ConstraintLayout and all sixteen IDs are present below it.
     */
    @NonNull
    public static MainMineMyLevelFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the code after this block, skipping the return with id still
        // set to the ID just tried. Because lookups run in this fixed order, only the earliest
        // missing view is reported when several are missing. For example, with close_image_view
        // and tips_container both absent, the message names close_image_view.
        missingId:
        {
            id = R.id.card_container;
            // findChildViewById's generic result is assigned to a ConstraintLayout. A view with
            // this ID of another type therefore throws ClassCastException here instead of taking
            // the missing-ID path.
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.close_image_view;
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.count_text_view;
            AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.diamond_total_text_view;
            AppCompatTextView diamondTotalTextView = ViewBindings.findChildViewById(rootView, id);
            if (diamondTotalTextView == null) {
                break missingId;
            }

            id = R.id.level_text_view;
            AppCompatTextView levelTextView = ViewBindings.findChildViewById(rootView, id);
            if (levelTextView == null) {
                break missingId;
            }

            id = R.id.level_title_text_view;
            AppCompatTextView levelTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (levelTitleTextView == null) {
                break missingId;
            }

            id = R.id.my_level_container;
            ConstraintLayout myLevelContainer = ViewBindings.findChildViewById(rootView, id);
            if (myLevelContainer == null) {
                break missingId;
            }

            id = R.id.my_level_progress_bg;
            ConstraintLayout myLevelProgressBg = ViewBindings.findChildViewById(rootView, id);
            if (myLevelProgressBg == null) {
                break missingId;
            }

            id = R.id.my_level_progress_view;
            // Fetched as a plain View, so this lookup succeeds for any view type carrying this ID.
            View myLevelProgressView = ViewBindings.findChildViewById(rootView, id);
            if (myLevelProgressView == null) {
                break missingId;
            }

            id = R.id.my_level_recycler_view;
            RecyclerView myLevelRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (myLevelRecyclerView == null) {
                break missingId;
            }

            id = R.id.my_level_scroll_view;
            NestedScrollView myLevelScrollView = ViewBindings.findChildViewById(rootView, id);
            if (myLevelScrollView == null) {
                break missingId;
            }

            id = R.id.my_level_title_text_view;
            AppCompatTextView myLevelTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (myLevelTitleTextView == null) {
                break missingId;
            }

            id = R.id.next_grade_text_view;
            AppCompatTextView nextGradeTextView = ViewBindings.findChildViewById(rootView, id);
            if (nextGradeTextView == null) {
                break missingId;
            }

            id = R.id.personal_center_navigator_bar;
            ConstraintLayout personalCenterNavigatorBar = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterNavigatorBar == null) {
                break missingId;
            }

            id = R.id.receiver_diamond_count_text_view;
            AppCompatTextView receiverDiamondCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (receiverDiamondCountTextView == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all sixteen children were found.
            id = R.id.tips_container;
            LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tipsContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException; the
            // arguments follow the constructor's parameter order exactly.
            return new MainMineMyLevelFragmentBinding((ConstraintLayout) rootView, cardContainer, closeImageView,
                    countTextView, diamondTotalTextView, levelTextView, levelTitleTextView, myLevelContainer,
                    myLevelProgressBg, myLevelProgressView, myLevelRecyclerView, myLevelScrollView, myLevelTitleTextView,
                    nextGradeTextView, personalCenterNavigatorBar, receiverDiamondCountTextView, tipsContainer);
        }
        // getResourceName maps the int ID to package:type/entry text, e.g. ending in
        // id/tips_container when that view was the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
