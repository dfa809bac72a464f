/*
 * A fragment for choosing a time range of an imported video: it previews the video, shows
 * thumbnail frames on a crop bar, and hands the chosen range to the presenter. The crop control
 * view is attached to the player as its media controller and also reports edits back through the
 * crop callbacks. Those callbacks write the range into viewModel.startTime and viewModel.endTime.
 * The OK button checks that range against the arguments' min and max crop durations before calling
 * presenter.startMV. Frames and the video duration arrive asynchronously from
 * presenter.requestFrames, and the duration is what first configures the crop bar's range.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormat
import kotlin.math.roundToInt
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.Player
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.solrozo.create.crop.CropVideoControlView
import tv.solrozo.modules.solrozo.create.crop.CropVideoControlViewCallback
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportVideoCropFragmentBinding
import tv.solrozo.renderer.Renderer

class ChooseSongImportVideoCropFragment :
    BaseScreenFragment<
        ChooseSongImportVideoCropArguments,
        ChooseSongImportVideoCropViewModel,
        ChooseSongImportVideoCropPresenter,
        >(),
    CropVideoControlViewCallback {

    /**
     * requireBinding is used where the view must exist; the asynchronous frame and duration
     * callbacks use hasBinding or the nullable binding instead.
     */
    private val binding = ViewBindingHolder<SolrozoCreateChooseSongImportVideoCropFragmentBinding>(this)

    private var playerView: ExoPlayerView? = null
    private val player = Player()
    /**
     * The thread starts as soon as the fragment is constructed and is only quit in onDestroy.
     */
    private val transcodeThread = HandlerThread("Transcode", Process.THREAD_PRIORITY_URGENT_AUDIO).apply { start() }
    private val transcodeHandler = Handler(transcodeThread.looper)
    /**
     * The same count sizes the thumbnail slots, divides the width in getThumbnailSize and is
     * returned by getThumbnailCount, so these stay in step.
     */
    private val thumbnailCount = 6 // number of thumbnail frames in the crop bar

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        navigationBar.clearRightViews()

        binding.setBinding(SolrozoCreateChooseSongImportVideoCropFragmentBinding.inflate(inflater, container, false))

        val context = requireContext()
        // The player view is built in code and attached together with the crop control view, so
        // that view acts as the player's media controller.
        val videoPlayerView = ExoPlayerView(context)

        val mediaControllerView = binding.requireBinding().cropControlView
        player.attach(videoPlayerView, mediaControllerView)

        player.setListener(object : Player.Listener {
            override fun onVideoSizeChanged(
                player: Player,
                count: Int,
                width: Int,
                height: Int,
            ) {
            }
        }
        )

        // Constraining all four edges to the parent centres the wrap-content player inside its
        // container.
        val relativeLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        relativeLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        relativeLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        relativeLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        relativeLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        binding.requireBinding().videoPlayerContainer.addView(videoPlayerView, relativeLayoutParams)
        this.playerView = videoPlayerView
        binding.requireBinding().okButton.setOnClickListener {
            // The span uses the same units as minCropDuration and maxCropDuration. For example,
            // with min 3 and max 60, a span of 2.5 shows the toast and returns without pausing or
            // starting anything.
            val duration = (viewModel.endTime - viewModel.startTime)
            if (duration < viewModel.arguments.minCropDuration ||
                duration > viewModel.arguments.maxCropDuration
            ) {
                showToast(
                    "素材时长需大于等于${viewModel.arguments.minCropDuration}秒，小于等于${viewModel.arguments.maxCropDuration}秒",
                )
                return@setOnClickListener
            }
            // Playback is paused before the presenter takes over.
            player.pause()

            presenter.startMV()
        }
        return binding.requireBinding().root
    }

    override fun isLightStatusBar(): Boolean = false

    override fun isSwipeBackEnabled(): Boolean = false

    override fun onControlViewHidden(controlView: CropVideoControlView) {}
    override fun onControlViewShown(controlView: CropVideoControlView) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Renderer.setup runs before super.onCreate, so it completes before any creation work in
        // the base fragment.
        Renderer.setup()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // quitSafely lets messages already due on the transcode looper finish before it stops.
        super.onDestroy()
        player.release()
        transcodeThread.quitSafely()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the source and seeks to the crop start, so the preview restarts at
        // the chosen start point rather than where it paused.
        playerView?.setDataSource(requireContext(), viewModel.arguments.mediaFile.uri, false)
        player.seekTo(viewModel.startTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.requireBinding().cropControlView.controlViewCallback = this
        // The thumbnail slots are created before frames are requested, so each index passed to
        // loadThumbnail has a slot ready for it.
        binding.requireBinding().cropControlView.addThumbnails(thumbnailCount)

        // Only the duration callback hides the loading indicator, and thumbnails can arrive before
        // or after it.
        showLoading()
        presenter.requestFrames(
            { i, bitmap ->
                onThumbnailLoaded(i.toInt(), bitmap)
            },
            { result: Result<Double, Throwable> ->
                onDurationLoaded(result)
            },
        )
    }

    private fun onThumbnailLoaded(index: Int, bitmap: Bitmap) {
        // The null-safe chain turns a thumbnail that arrives after the binding is cleared into a
        // no-op.
        binding.binding?.cropControlView?.loadThumbnail(this, bitmap, index)
    }

    private fun onDurationLoaded(result: Result<Double, Throwable>) {
        // hideLoading comes before the try block, so the indicator is dismissed on success, on
        // failure, and when the binding is gone.
        hideLoading()
        try {
            val duration: Double = result.getOrThrow()
            if (!binding.hasBinding()) {
                return
            }
            updateDurationLabel(duration)
            binding.requireBinding().cropControlView.duration = duration
            binding.requireBinding().cropControlView.minCropSeconds = viewModel.arguments.minCropDuration.toDouble()
            val startTime: Double = viewModel.startTime
            var endTime: Double = viewModel.endTime
            // An endTime of -1.0 means no end has been chosen yet, so the full length is used. For
            // example, a 42.5 video with start 0 gives a range of 0 to 42.5.
            if (endTime == -1.0) {
                endTime = duration
            }
            binding.requireBinding().cropControlView.setStartTime(startTime)
            if (endTime == -1.0) {
                endTime = duration
            }
            binding.requireBinding().cropControlView.setEndTime(endTime)
            // The range is applied only after duration and minCropSeconds are set on the view.
            binding.requireBinding().cropControlView.setCropRange(startTime, endTime)
        } catch (e: Throwable) {
            // a failed duration lookup leaves the crop view unchanged
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDurationLabel(duration: Double) {
        // "#.##" prints at most two decimals and drops trailing zeros, so 12.5 shows as "12.5" and
        // 10.0 shows as "10".
        val decimalFormat = DecimalFormat("#.##")
        binding.requireBinding().durationTextView.text = "截取时长 ${decimalFormat.format(duration)}秒"
        // This only changes the button's look; a click still goes through the range check in the
        // OK listener. setRoundCorners runs again after each background change.
        if (duration < viewModel.arguments.minCropDuration ||
            duration > viewModel.arguments.maxCropDuration
        ) {
            val disabledColor = Color.parseColor("#2F2F39")
            binding.requireBinding().okButton.setBackgroundColor(disabledColor)
            binding.requireBinding().okButton.titleColor = Color.parseColor("#7FFFFFFF")
            binding.requireBinding().okButton.setRoundCorners()
        } else {
            binding.requireBinding().okButton.setBackgroundColor(resources.getColor(R.color.base_red, null))
            binding.requireBinding().okButton.titleColor = resources.getColor(R.color.base_text_white, null)
            binding.requireBinding().okButton.setRoundCorners()
        }
    }

    fun getThumbnailSize(): Size {
        var height: Int = binding.requireBinding().cropControlView.thumbnailContainerHeight
        // Each thumbnail gets an equal share of the container, rounded. For example, 1080 / 6
        // gives 180.
        var width = (binding.requireBinding().cropControlView.thumbnailContainerWidth / thumbnailCount.toDouble()).roundToInt()
        if (height <= 0) {
            // Before layout the container reports zero, so the height falls back to 50dp.
            height = DisplayUtils.dpToPx(requireContext(), 50f)
        }
        // For example, a 360dp-wide screen gives 290dp, shared equally among the thumbnails.
        if (width <= 0) {
            // fall back to screen width - handle padding's
            val screenSize = DisplayUtils.getScreenSizeDp(requireActivity())
            // The division happens after the conversion to pixels, and the result is rounded to
            // whole pixels.
            width = (DisplayUtils.dpToPx(
                requireContext(),
                (screenSize.width - 70f),
            ) / thumbnailCount.toDouble()).roundToInt()
        }
        return Size(width, height)
    }

    fun getThumbnailCount(): Int = thumbnailCount

    override fun onCropRectChangeFinished(
        controlView: CropVideoControlView,
        start: Double,
        end: Double,
    ) {
        // When a drag ends, the range is stored and both edges are pushed back to the control
        // view.
        viewModel.startTime = start
        viewModel.endTime = end

        updateDurationLabel(
            viewModel.endTime - viewModel.startTime
        )

        // update
        controlView.setStartTime(viewModel.startTime)
        controlView.setEndTime(viewModel.endTime)
    }

    override fun onCropRectChanged(controlView: CropVideoControlView, start: Double, end: Double) {
        // While a drag is in progress, only the view model and the label are updated; the player's
        // start and end are left as they were.
        viewModel.startTime = start
        viewModel.endTime = end

        updateDurationLabel(viewModel.endTime - viewModel.startTime)
    }

    override fun onCropStartChanged(controlView: CropVideoControlView, start: Double) {
        viewModel.startTime = start
        // Moving a single edge also moves the player's playback bound for that edge.
        player.start = start

        updateDurationLabel(viewModel.endTime - viewModel.startTime)
        controlView.setStartTime(viewModel.startTime)
    }

    override fun onCropEndChanged(controlView: CropVideoControlView, end: Double) {
        viewModel.endTime = end
        // This mirrors onCropStartChanged for the end edge.
        player.end = end

        updateDurationLabel(viewModel.endTime - viewModel.startTime)
        controlView.setEndTime(viewModel.endTime)
    }

}
