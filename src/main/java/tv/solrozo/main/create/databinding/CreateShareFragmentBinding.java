/*
 * Gathers the share screen's fourteen child views into one object with final fields, under a
 * ConstraintLayout root. These cover the cover image, progress display, share buttons and the top
 * navigation bar. Both inflate overloads end in bind. bind finds each child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. Only after every child is
 * found is the root cast to ConstraintLayout, so a caller holding a binding can rely on every
 * field being set.
 */
package tv.solrozo.main.create.databinding;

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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.main.create.R;

/**
 * 分享片段视图绑定
 */
public final class CreateShareFragmentBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 封面按钮
     */
    @NonNull
    public final Button coverButton;

    /**
     * 封面图片视图
     */
    @NonNull
    public final AppCompatImageView coverImageView;

    /**
     * 完成按钮
     */
    @NonNull
    public final Button finishButton;

    /**
     * 进度背景容器视图
     */
    @NonNull
    public final Container progressBackground;

    /**
     * 进度条视图
     */
    @NonNull
    public final Container progressBar;

    /**
     * 进度容器视图
     */
    @NonNull
    public final Container progressContainer;

    /**
     * 进度文本视图
     */
    @NonNull
    public final AppCompatTextView progressTextView;

    /**
     * 分享标题文本视图
     */
    @NonNull
    public final AppCompatTextView shareTitleTextView;

    /**
     * 分享视图容器
     */
    @NonNull
    public final Container shareViewContainer;

    /**
     * 朋友圈按钮
     */
    @NonNull
    public final ConstraintButton timelineButton;

    /**
     * 朋友圈图标
     */
    @NonNull
    public final AppCompatImageView timelineIcon;

    /**
     * 顶部导航栏
     */
    @NonNull
    public final NavigationBar topBar;

    /**
     * 微信按钮
     */
    @NonNull
    public final ConstraintButton wechatButton;

    /**
     * 微信图标
     */
    @NonNull
    public final AppCompatImageView wechatIcon;

    /**
     * 私有构造方法
     */
    private CreateShareFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button coverButton,
            @NonNull AppCompatImageView coverImageView, @NonNull Button finishButton,
            @NonNull Container progressBackground, @NonNull Container progressBar, @NonNull Container progressContainer,
            @NonNull AppCompatTextView progressTextView, @NonNull AppCompatTextView shareTitleTextView,
            @NonNull Container shareViewContainer, @NonNull ConstraintButton timelineButton,
            @NonNull AppCompatImageView timelineIcon, @NonNull NavigationBar topBar, @NonNull ConstraintButton wechatButton,
            @NonNull AppCompatImageView wechatIcon) {
        this.rootView = rootView;

        this.coverButton = coverButton;
        this.coverImageView = coverImageView;
        this.finishButton = finishButton;
        this.progressBackground = progressBackground;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressTextView = progressTextView;
        this.shareTitleTextView = shareTitleTextView;
        this.shareViewContainer = shareViewContainer;
        this.timelineButton = timelineButton;
        this.timelineIcon = timelineIcon;
        this.topBar = topBar;
        this.wechatButton = wechatButton;
        this.wechatIcon = wechatIcon;
    }

    /**
     * 获取根视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Narrows the return type of getRoot from View to ConstraintLayout. This is valid because
        // bind casts the root before the constructor runs.
        return rootView;
    }

    /**
     * 生成视图绑定
     *
     * @param inflater      布局填充器
     * @return              视图绑定
     */
    @NonNull
    public static CreateShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, giving a detached root with no parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * 生成视图绑定
     *
     * @param inflater      布局填充器
     * @param parent        父级视图组
     * @param attach        是否附加到父级视图
     * @return              视图绑定
     */
    @NonNull
    public static CreateShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attach) {
        // attachToRoot is false so that parent only provides layout parameters. When attach is
        // true the view is added manually, and a null parent then throws NullPointerException at
        // addView.
        View view = inflater.inflate(R.layout.create_share_fragment, parent, false);

        if (attach) {
            // addView with one argument places the view after the parent's existing children.
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * 生成视图绑定
     *
     * @param rootView      根视图
     * @return              视图绑定
     */
    @NonNull
    public static CreateShareFragmentBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the throw after the block can still read the
        // id of the failed lookup.
        int id;

        // The fourteen lookups run in the order written. The first null breaks out, and every id
        // after it is skipped.
        missingId: {
            // 封面按钮
            id = R.id.cover_button;
            // The generic lookup takes its type from this assignment. A view with this id that is
            // not this Button class throws ClassCastException here rather than reaching the null
            // check.
            Button coverButton = ViewBindings.findChildViewById(rootView, id);
            if (coverButton == null) {
                break missingId;
            }

            // 封面图片视图
            id = R.id.cover_image_view;
            AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            // 完成按钮
            id = R.id.finish_button;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            // 进度背景容器视图
            id = R.id.progress_background;
            Container progressBackground = ViewBindings.findChildViewById(rootView, id);
            if (progressBackground == null) {
                break missingId;
            }

            // 进度条视图
            id = R.id.progress_bar;
            // Example: if progress_bar is missing, cover_button through progress_background are
            // found first. The break leaves id at R.id.progress_bar, the message names that
            // resource, and progress_container onward are never searched.
            Container progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // 进度容器视图
            id = R.id.progress_container;
            Container progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            // 进度文本视图
            id = R.id.progress_text_view;
            AppCompatTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            // 分享标题文本视图
            id = R.id.share_title_text_view;
            AppCompatTextView shareTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (shareTitleTextView == null) {
                break missingId;
            }

            // 分享视图容器
            id = R.id.share_view_container;
            Container shareViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareViewContainer == null) {
                break missingId;
            }

            // 朋友圈按钮
            id = R.id.timeline_button;
            ConstraintButton timelineButton = ViewBindings.findChildViewById(rootView, id);
            if (timelineButton == null) {
                break missingId;
            }

            // 朋友圈图标
            id = R.id.timeline_icon;
            AppCompatImageView timelineIcon = ViewBindings.findChildViewById(rootView, id);
            if (timelineIcon == null) {
                break missingId;
            }

            // 顶部导航栏
            id = R.id.top_bar;
            NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // 微信按钮
            id = R.id.wechat_button;
            ConstraintButton wechatButton = ViewBindings.findChildViewById(rootView, id);
            if (wechatButton == null) {
                break missingId;
            }

            // 微信图标
            id = R.id.wechat_icon;
            AppCompatImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatIcon == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded. A missing child
            // therefore raises the NullPointerException first. A root of another class that does
            // contain all fourteen children raises ClassCastException instead.
            return new CreateShareFragmentBinding(
                    (ConstraintLayout) rootView,
                    coverButton,
                    coverImageView,
                    finishButton,
                    progressBackground,
                    progressBar,
                    progressContainer,
                    progressTextView,
                    shareTitleTextView,
                    shareViewContainer,
                    timelineButton,
                    timelineIcon,
                    topBar,
                    wechatButton,
                    wechatIcon
            );
        }

        // 丢失视图ID
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
