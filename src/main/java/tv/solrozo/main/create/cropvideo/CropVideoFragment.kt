/*
 * Lets the user trim a time range of a video and drag a crop rectangle over its frame, with
 * playback, thumbnails and an optional collect button. onCreateContentView inflates the binding,
 * builds the player view and the rotate button. onViewCreated wires the callbacks, creates the
 * Player and asks the presenter to prepare the video, which fills the thumbnails and the duration.
 * Handle and drag callbacks write into viewModel, ask the presenter to recompute, then push the
 * results back into the views. onResume starts playback at the crop start, onPause pauses it, and
 * only onDestroy destroys the player.
 */
package tv.solrozo.main.create.cropvideo

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import kotlin.math.roundToInt
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.UserInfoManager
import tv.solrozo.main.base.model.Video
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateCropVideoFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.main.ui.video.Player
import tv.solrozo.main.ui.video.PlayerView
import tv.solrozo.main.ui.video.VideoPlayerWrapper
import tv.solrozo.renderer.Renderer

class CropVideoFragment : BaseScreenFragment<CropVideoArguments, CropVideoViewModel, CropVideoPresenter>(), CropVideoControlViewCallback, VideoPlayerContainerCallback{

    /**
     * Assigned in onViewCreated; onResume, onPause and onDestroy all assume that has already
     * happened.
     */
    private lateinit var videoPlayer : Player

    /**
     * initPlayer creates the texture view and player view that the lifecycle methods read later.
     */
    private var playerViewWrapper = VideoPlayerWrapper()

    /**
     * The binding is valid only from the inflate in onCreateContentView until releaseBinding in
     * onDestroyView.
     */
    internal val holder = ViewBindingHolder<CreateCropVideoFragmentBinding>()

    /**
     * Number of thumbnail slots, and also the divisor that sets each thumbnail's width in
     * getThumbnailSize.
     */
    val thumbnailCount = 6

    override fun onCreate(savedInstanceState : Bundle?) {
        // Runs before super.onCreate, so the renderer is set up before the base class does its own
        // creation work.
        Renderer.setup()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View{
        holder.binding = CreateCropVideoFragmentBinding.inflate(inflater, container, false)
        // Must run before playerTextureView and playerView are read below.
        playerViewWrapper.initPlayer(requireContext(),ConfigManager.config.video_player)
        // Center the player view inside its container
        val constraintParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        holder.binding.videoPlayerContainer.addView(playerViewWrapper.playerTextureView,constraintParams)
        holder.binding.videoPlayerContainer.bringSubviewToFront()

        navigationBar.setDark()
        // After presenter.addRotate, the rotation is read back from viewModel.cropVideoResult and
        // applied, so the view and the result stay in step.
        navigationBar.addRightButton(R.drawable.create_crop_video_rotate) {
            presenter.addRotate()
            playerViewWrapper.playerView.setRotate(viewModel.cropVideoResult.rotate)
        }
        // Initial rotation is applied only when the arguments supply one.
        viewModel.arguments.rotate?.let {
            playerViewWrapper.playerView.setRotate(it)
        }
        // An empty title argument falls back to a fixed default title.
        this.title = viewModel.arguments.title.let {
            if(it.length == 0) "视频裁剪" else viewModel.arguments.title
        }
        return holder.binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        holder.binding.cropControlView.setControlViewCallback(this)
        holder.binding.videoPlayerContainer.setCallback(this)

        holder.binding.finishButton.setOnClickListener {
            navigator.pop()
        }

        val scene = viewModel.arguments.scene

        // Without a scene the collect button is hidden; otherwise its label shows the current
        // collect state.
        if (scene == null) {
            holder.binding.collectButton.visibility = View.GONE
        }
        else {
            updateCollectButton(scene)
            holder.binding.collectButton.visibility = View.VISIBLE
            holder.binding.collectButton.setOnClickListener {
                // The button stays disabled until the collect callback returns. The callback hops
                // to the UI thread and returns early if the view is gone, because the binding
                // would already be released.
                holder.binding.collectButton.isEnabled = false
                UserInfoManager.collectScene(scene) {
                    activity?.runOnUiThread {
                        if (this@CropVideoFragment.view == null) return@runOnUiThread
                        holder.binding.collectButton.isEnabled = true
                        updateCollectButton(scene)
                    }
                }
            }
        }

        // If the view is recreated, the previous player is destroyed before a new one replaces it.
        if (::videoPlayer.isInitialized) {
            videoPlayer.destroy()
        }
        videoPlayer = Player(playerViewWrapper.playerView as PlayerView, holder.binding.cropControlView)
        videoPlayer.listener = object : Player.Listener {
            override fun onVideoSizeChanged(
                player: Player,
                videoWidth: Int,
                videoHeight: Int,
                videoRotate: Int,
            ) {
                // Container and video sizes go to the presenter, which sets viewModel.cropRect and
                // its drag orientation. The view update is posted to the UI thread.
                val containerWidth  = holder.binding.videoPlayerContainer.width
                val containerHeight = holder.binding.videoPlayerContainer.height

                presenter.onVideoSizeChanged(
                    containerWidth,
                    containerHeight,
                    videoWidth,
                    videoHeight,
                    videoRotate
                )
                requireActivity().runOnUiThread {
                    holder.binding.videoPlayerContainer.setCropRect(
                        viewModel.cropRect,
                        viewModel.cropRectDragOrientation
                    )
                }
            }
        }

        // Slots are created before prepareVideo so each thumbnail delivered by index has a target.
        holder.binding.cropControlView.initThumbnailImageViews(thumbnailCount)
        showLoadingView()
        // The first lambda receives each thumbnail with its index. The second runs when
        // preparation ends, reads the duration from it.get() and configures the control view. Any
        // throwable there is swallowed, leaving the control view without a duration.
        presenter.prepareVideo({ index: Int, bitmap: Bitmap ->
            holder.binding.cropControlView.setThumbnailImage(this@CropVideoFragment, bitmap, index)
        }) {
            hideLoadingView()
            try {
                val duration = it.get()
                updateDurationText(duration)
                holder.binding.cropControlView.setDuration(duration)
                holder.binding.cropControlView.minCropSeconds = viewModel.arguments.minCropDuration
                val start = viewModel.arguments.start
                val end = viewModel.arguments.end
                // A preset range is applied only when both start and end are given.
                if (start != null && end != null) {
                    holder.binding.cropControlView.setCrop(start, end)
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The data source is set on every resume, and playback restarts at the current crop start
        // rather than at the paused position.
        playerViewWrapper.playerView.setDataSource(requireContext(),viewModel.arguments.videoUri)
        videoPlayer.start(viewModel.cropVideoResult.start)
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here; videoPlayer outlives the view until onDestroy.
        holder.releaseBinding()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.destroy()
    }

    override fun onBackPressed() {
        // Result data is cleared before the base class handles back, so leaving this way returns
        // no crop result.
        clearResultData()
        super.onBackPressed()
    }

    /**
     * Shows one decimal, with the remaining length appended when leftDuration is given. For
     * example, 3.24 and 10.0 give "3.2" and "10.0" in the pattern. The default locale may use a
     * comma as the decimal separator.
     */
    private fun updateDurationText(duration: Double) {
        val leftDuration = viewModel.arguments.leftDuration
        holder.binding.durationTextView.text = if (leftDuration != null) {
            String.format(Locale.getDefault(), "%.1f秒  本句还剩%.1f秒",  duration, leftDuration)
        } else {
            String.format(Locale.getDefault(), "%.1f秒", duration)
        }
    }

    /**
     * Width is the container width divided by thumbnailCount, rounded; for example 600 px / 6 =
     * 100 px. Zero sizes, as before layout, fall back to 50 dp for height and to the screen-based
     * width below.
     */
    fun getThumbnailSize() : Size {
        var thumbnailHeight = holder.binding.cropControlView.thumbnailContainerHeight
        var thumbnailImageWidth = (holder.binding.cropControlView.thumbnailContainerWidth.toDouble() / thumbnailCount).roundToInt()

        if (thumbnailHeight <= 0) {
            thumbnailHeight = DisplayUtils.dp2px(requireContext(), 50f)
        }
        if (thumbnailImageWidth <= 0) {

            // This fallback is the screen width minus 70 dp, converted to px. For example, a 360
            // dp screen gives 290 dp, which is then divided by thumbnailCount.
            thumbnailImageWidth = (DisplayUtils.dp2px(requireContext(), DisplayUtils.getScreenSizeDp(requireActivity()).width - 70f).toDouble() / thumbnailCount).roundToInt()
        }

        return Size(thumbnailImageWidth, thumbnailHeight)
    }

    /**
     * Down and up both take the full range from the control view. The move callbacks change one
     * edge and also move that bound on the player.
     */
    override fun onCropButtonDown(controlView : CropVideoControlView, start : Double, end : Double) {
        viewModel.cropVideoResult.start = start
        viewModel.cropVideoResult.end = end
        presenter.updateCropDuration()
        updateDurationText(presenter.cropDruation)
    }

    /**
     * Moving the left handle also moves the player's start bound, so playback stays inside the
     * range.
     */
    override fun onLeftCropButtonMove(controlView : CropVideoControlView, seconds : Double) {
        viewModel.cropVideoResult.start = seconds
        videoPlayer.setStart(viewModel.cropVideoResult.start)
        presenter.updateCropDuration()
        updateDurationText(presenter.cropDruation)
    }

    /**
     * Mirrors the left handle for the end bound.
     */
    override fun onRightCropButtonMove(controlView : CropVideoControlView, seconds : Double) {
        viewModel.cropVideoResult.end = seconds
        videoPlayer.setEnd(viewModel.cropVideoResult.end)
        presenter.updateCropDuration()
        updateDurationText(presenter.cropDruation)
    }

    /**
     * Unlike the move callbacks, releasing a handle leaves the player's bounds unchanged.
     */
    override fun onCropButtonUp(controlView : CropVideoControlView, start : Double, end : Double) {
        viewModel.cropVideoResult.start = start
        viewModel.cropVideoResult.end = end

        presenter.updateCropDuration()
        updateDurationText(presenter.cropDruation)
    }

    /**
     * The presenter updates viewModel.cropRect from the dx/dy offsets. The container is redrawn
     * from that value after every event, so it always shows the viewModel's rectangle.
     */
    override fun onDragCropRect(videoPlayerContainer : VideoPlayerContainer, dx : Int, dy : Int) {
        presenter.onDragCropRect(dx, dy)
        holder.binding.videoPlayerContainer.setCropRect(
            viewModel.cropRect,
            viewModel.cropRectDragOrientation
        )
    }

    override fun onDragCropRectFinished(videoPlayerContainer : VideoPlayerContainer) {
        presenter.onDragCropRectFinished()
    }


    /**
     * The label follows UserInfoManager.isCollect. It is called at setup and again after each
     * collect request completes.
     */
    fun updateCollectButton(scene : Video) {
        if (UserInfoManager.isCollect(scene)) {
            holder.binding.collectButton.text = "取消收藏"
        }
        else {
            holder.binding.collectButton.text = "收藏"
        }
    }

    /**
     * Loading requests from the control view do nothing; the fragment's loading view is shown only
     * around prepareVideo.
     */
    override fun showLoadingView(controlView : CropVideoControlView) {

    }

    override fun hideLoadingView(controlView : CropVideoControlView) {

    }
}
