/*
 * Gathers the cover-selection screen's eight child views into one object under a ConstraintLayout
 * root. These cover the drag view, seek-bar and thumbnail containers, buttons, navigation bar,
 * loading indicator and video player container. Both inflate overloads inflate without attaching,
 * add the view to the parent only on request, and then call bind. bind searches for each id in a
 * fixed order and throws a NullPointerException naming the first missing one, so a binding exists
 * only with all eight views present.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.main.create.R;

/**
 * 分享选择封面片段视图绑定
 */
public final class CreateShareSelectCoverFragmentBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 拖动视图
     */
    @NonNull
    public final Container dragView;

    /**
     * 完成按钮
     */
    @NonNull
    public final Button finishButton;

    /**
     * 照片按钮
     */
    @NonNull
    public final Button photoButton;

    /**
     * 拖动条容器视图
     */
    @NonNull
    public final Container seekBarContainer;

    /**
     * 预览图容器
     */
    @NonNull
    public final LinearLayout thumbnailContainer;

    /**
     * 顶部导航栏
     */
    @NonNull
    public final NavigationBar topBar;

    /**
     * 视频加载视图
     */
    @NonNull
    public final ProgressBar videoLoadingView;

    /**
     * 视频播放器视图容器
     */
    @NonNull
    public final ConstraintLayout videoPlayerViewContainer;

    /**
     * 私有构造方法
     */
    private CreateShareSelectCoverFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Container dragView,
            @NonNull Button finishButton, @NonNull Button photoButton, @NonNull Container seekBarContainer,
            @NonNull LinearLayout thumbnailContainer, @NonNull NavigationBar topBar, @NonNull ProgressBar videoLoadingView,
            @NonNull ConstraintLayout videoPlayerViewContainer) {
        this.rootView = rootView;

        this.dragView = dragView;
        this.finishButton = finishButton;
        this.photoButton = photoButton;
        this.seekBarContainer = seekBarContainer;
        this.thumbnailContainer = thumbnailContainer;
        this.topBar = topBar;
        this.videoLoadingView = videoLoadingView;
        this.videoPlayerViewContainer = videoPlayerViewContainer;
    }

    /**
     * 获取根视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root that bind already cast to ConstraintLayout, narrowing the View return
        // type of ViewBinding.
        return rootView;
    }

    /**
     * 生成视图绑定
     *
     * @param inflater      布局填充器
     * @return              视图绑定
     */
    @NonNull
    public static CreateShareSelectCoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached.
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
    public static CreateShareSelectCoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attach) {
        // attachToRoot is false, so parent contributes only layout parameters. Attaching happens
        // below, and attach true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.create_share_select_cover_fragment, parent, false);

        if (attach) {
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
    public static CreateShareSelectCoverFragmentBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw can report the id whose lookup failed.
        int id;

        missingId: {
            // 拖动视图
            id = R.id.drag_view;
            // The type comes from this assignment. A view found under drag_view that is not a
            // Container throws ClassCastException here rather than being reported as missing.
            Container dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }

            // 完成按钮
            id = R.id.finish_button;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            // 照片按钮
            id = R.id.photo_button;
            Button photoButton = ViewBindings.findChildViewById(rootView, id);
            if (photoButton == null) {
                break missingId;
            }

            // 拖动条容器视图
            id = R.id.seek_bar_container;
            // Example: if seek_bar_container is missing, drag_view, finish_button and photo_button
            // are found first. The break keeps id at R.id.seek_bar_container for the message, and
            // thumbnail_container onward are skipped.
            Container seekBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekBarContainer == null) {
                break missingId;
            }

            // 预览图容器
            id = R.id.thumbnail_container;
            LinearLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailContainer == null) {
                break missingId;
            }

            // 顶部导航栏
            id = R.id.top_bar;
            NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // 视频加载视图
            id = R.id.video_loading_view;
            ProgressBar videoLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (videoLoadingView == null) {
                break missingId;
            }

            // 视频播放器视图容器
            id = R.id.video_player_view_container;
            ConstraintLayout videoPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerViewContainer == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed. A root that is not a
            // ConstraintLayout but holds every child therefore throws ClassCastException, while a
            // missing child throws NullPointerException first.
            return new CreateShareSelectCoverFragmentBinding(
                    (ConstraintLayout) rootView,
                    dragView,
                    finishButton,
                    photoButton,
                    seekBarContainer,
                    thumbnailContainer,
                    topBar,
                    videoLoadingView,
                    videoPlayerViewContainer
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
