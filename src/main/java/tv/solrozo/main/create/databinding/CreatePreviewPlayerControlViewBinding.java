/*
 * Collects the seven playback-control child views under a parent into one object, so callers reach
 * them through final fields. The layout is inflated straight into the caller's parent. That parent
 * then serves as the root, and every lookup runs under it. bind tries the ids in a fixed order and
 * stops at the first one it cannot find. It then throws a NullPointerException naming that id's
 * resource, so a binding either holds all seven views or is never created.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.main.create.R;

/**
 * 控制视图视图绑定
 */
public final class CreatePreviewPlayerControlViewBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final View rootView;

    /**
     * 操作容器视图
     */
    @NonNull
    public final ConstraintLayout controlContainer;

    /**
     * 当前播放时间文本视图
     */
    @NonNull
    public final TextView currentPlayTimeTextView;

    /**
     * 播放暂停按钮
     */
    @NonNull
    public final ToggleButton playPuaseButton;

    /**
     * 拖动条
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * 拖动条容器
     */
    @NonNull
    public final LinearLayout seekBarContainer;

    /**
     * 总播放时间文本视图
     */
    @NonNull
    public final TextView totalPlayTimeTextView;

    /**
     * 视频播放加载视图
     */
    @NonNull
    public final ProgressBar videoPlayerLoadingView;

    /**
     * 私有构造方法
     */
    private CreatePreviewPlayerControlViewBinding(@NonNull View rootView, @NonNull ConstraintLayout controlContainer,
            @NonNull TextView currentPlayTimeTextView, @NonNull ToggleButton playPuaseButton, @NonNull SeekBar seekBar,
            @NonNull LinearLayout seekBarContainer, @NonNull TextView totalPlayTimeTextView, @NonNull ProgressBar videoPlayerLoadingView) {
        this.rootView = rootView;
        this.controlContainer = controlContainer;
        this.currentPlayTimeTextView = currentPlayTimeTextView;
        this.playPuaseButton = playPuaseButton;
        this.seekBar = seekBar;
        this.seekBarContainer = seekBarContainer;
        this.totalPlayTimeTextView = totalPlayTimeTextView;
        this.videoPlayerLoadingView = videoPlayerLoadingView;
    }

    /**
     * 获取根视图
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * 生成视图绑定
     *
     * @param inflater      布局填充器
     * @param parent        父级视图组
     * @return              视图绑定
     */
    @NonNull
    public static CreatePreviewPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Despite the @Nullable annotation, parent is required. A null parent throws
        // NullPointerException with the message "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");

        // The two-argument inflate with a non-null root attaches the inflated views to parent.
        // bind therefore receives parent itself, getRoot returns the caller's own view group, and
        // the lookups search the children just added.
        inflater.inflate(R.layout.create_preview_player_control_view, parent);
        return bind(parent);
    }

    /**
     * 生成视图绑定
     *
     * @param rootView      根视图
     * @return              视图绑定
     */
    @NonNull
    public static CreatePreviewPlayerControlViewBinding bind(@NonNull View rootView) {
        int id;

        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw below. id still holds the last id tried, and the message is built
        // from that id.
        missingId: {
            // 操作容器视图
            id = R.id.control_container;
            // findChildViewById is generic and takes its type from the assignment. If the view
            // with this id is another class, the cast fails here with a ClassCastException instead
            // of producing null.
            ConstraintLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlContainer == null) {
                break missingId;
            }

            // 当前播放时间文本视图
            id = R.id.current_play_time_text_view;
            TextView currentPlayTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentPlayTimeTextView == null) {
                break missingId;
            }

            // 播放暂停按钮
            id = R.id.play_puase_button;
            ToggleButton playPuaseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPuaseButton == null) {
                break missingId;
            }

            // 拖动条
            id = R.id.seek_bar;
            // Example: if seek_bar is missing, the three lookups before it succeed. The break then
            // leaves id equal to R.id.seek_bar, so the message names that resource, and
            // seek_bar_container and the later ids are never looked up.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // 拖动条容器
            id = R.id.seek_bar_container;
            LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekBarContainer == null) {
                break missingId;
            }

            // 总播放时间文本视图
            id = R.id.total_play_time_text_view;
            TextView totalPlayTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalPlayTimeTextView == null) {
                break missingId;
            }

            // 视频播放加载视图
            id = R.id.video_player_loading_view;
            ProgressBar videoPlayerLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerLoadingView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views. rootView is passed
            // through unchanged, so it is the parent given to inflate or the view given to bind.
            return new CreatePreviewPlayerControlViewBinding(
                    rootView,
                    controlContainer,
                    currentPlayTimeTextView,
                    playPuaseButton,
                    seekBar,
                    seekBarContainer,
                    totalPlayTimeTextView,
                    videoPlayerLoadingView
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
