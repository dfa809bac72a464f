/*
 * Lets the user pick a segment of the argument video, previews it, and passes the cropped file on
 * to the material upload screen. The crop control view reports its start and end seconds through
 * the callback methods. These store the values in the view model's playbackPosition and duration,
 * where duration holds the end second rather than a length, and restyle the OK button for the span
 * between them. The presenter supplies the thumbnails and the video length. Cropping then runs as
 * a cropState sequence that applyCropState follows to drive the loading dialog and, on success,
 * navigation.
 */
package tv.solrozo.modules.solrozo.scene

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormat
import kotlin.math.roundToInt
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.Player
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.solrozo.create.crop.CropVideoControlView
import tv.solrozo.modules.solrozo.create.crop.CropVideoControlViewCallback
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateUploadCropVideoFragmentBinding
import tv.solrozo.renderer.Renderer

class UploadCropVideoFragment :
    BaseScreenFragment<UploadCropVideoArguments, UploadCropVideoViewModel, UploadCropVideoPresenter>(),
    CropVideoControlViewCallback {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateUploadCropVideoFragmentBinding>(this)
    /**
     * Created once in onCreateContentView and kept when the view is recreated; every use here is
     * null-safe.
     */
    private var loadingDialog: LoadingDialog? = null
    private val player = Player()
    /**
     * Built in onCreateContentView; onViewCreated dereferences it with !!, so that method must run
     * after it.
     */
    private var exoPlayerView: ExoPlayerView? = null
    /**
     * Number of thumbnail slots added to the crop control, and the divisor for each thumbnail's
     * width.
     */
    private val thumbnailCount = 6

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private fun onOkClicked(view: View) {
        // Length of the chosen segment, since duration holds the crop end and playbackPosition the
        // crop start; for example, end 12.5 minus start 2.0 gives 10.5 seconds.
        val videoDurationInSecond = viewModel.duration - viewModel.playbackPosition
        // This is the same inclusive 3 to 30 second window that updateDurationText uses for the
        // active button style. Outside it only a toast appears and no crop starts.
        if (videoDurationInSecond < 3 || videoDurationInSecond > 30) {
            showToast("素材时长需大于等于3秒，小于等于30秒")
            return
        }
        // The cropState observer hands Start to applyCropState, which pauses playback and starts
        // the presenter's crop.
        viewModel.cropState.value = CropState.Start
    }

    private fun onProgressChanged(progress: Double) {
        updateLoadingProgress(progress)
    }

    private fun onCropStateChanged(state: CropState) {
        applyCropState(state)
    }

    private fun onThumbnailCaptured(index: Int, thumbnail: Bitmap) {
        // The index picks one of the slots added in onViewCreated; nothing happens once the
        // binding is gone.
        bindingHolder.binding?.cropControlView?.loadThumbnail(
            fragment = this,
            thumbnail,
            index = index
        )
    }

    private fun onDurationLoaded(result: Result<Double, Throwable>) {
        // Ends the loading shown in onViewCreated before the result is read, so a failure also
        // clears it.
        hideLoading()
        try {
            // Throws if the value is null or not a Number. The catch below reports that along with
            // any other failure.
            val duration = result.value
            // The presenter callback may arrive after the view is destroyed, in which case the
            // loaded value is dropped without a message.
            if (bindingHolder.hasBinding()) {
                // The label first shows the whole video length, not a crop length.
                updateDurationText(duration)
                bindingHolder.requireBinding().cropControlView.duration = duration
                bindingHolder.requireBinding().cropControlView.minCropSeconds = viewModel.arguments.minCropDuration
                // Initial handles come from the view model's stored start and end seconds, not
                // from the loaded length.
                bindingHolder.requireBinding().cropControlView.setCropRange(
                    viewModel.playbackPosition,
                    viewModel.duration
                )
            }
        } catch (_: Throwable) {
            // Failures while applying the loaded duration are shown to the user
            showToast("视频加载失败")
        }
    }

    private fun showLoadingMessage(message: String) {
        loadingDialog?.setLoadingText(message)
        // The text is replaced even while the dialog is open, so a later state only changes its
        // message.
        if (loadingDialog?.isShowing() == true) return
        loadingDialog?.show()
    }

    @SuppressLint("SetTextI18n")
    private fun updateDurationText(duration: Double) {
        // Formats with up to two decimals and no trailing zeros; for example, 4.5 shows as 4.5 and
        // 10.0 as 10.
        val decimalFormat = DecimalFormat("#.##")
        bindingHolder.requireBinding().durationTextView.text =
            "截取时长 ${decimalFormat.format(duration)}秒"
        // The red style applies only from 3 to 30 seconds inclusive; for example, 30.0 is active,
        // while 30.01 and 2.99 get the grey style.
        if (!(duration < 3) && !(duration > 30)) {
            bindingHolder.requireBinding().okButton.setBackgroundColor(resources.getColor(R.color.base_red))
            bindingHolder.requireBinding().okButton.titleColor = resources.getColor(R.color.base_text_white)
            bindingHolder.requireBinding().okButton.setRoundCorners()
        } else {
            bindingHolder.requireBinding().okButton.setBackgroundColor(Color.parseColor("#2F2F39"))
            bindingHolder.requireBinding().okButton.titleColor = Color.parseColor("#7FFFFFFF")
            bindingHolder.requireBinding().okButton.setRoundCorners()
        }
    }

    private fun updateLoadingProgress(progress: Double) {
        loadingDialog?.updateProgress(progress)
    }

    fun getThumbnailCount(): Int {
        return thumbnailCount
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onControlViewShown(controlView: CropVideoControlView) {

    }

    /**
     * Uses requireBinding, so it can be called only while the view exists.
     */
    fun getThumbnailSize(): Size {
        var height = bindingHolder.requireBinding().cropControlView.thumbnailContainerHeight
        // Each thumbnail gets an equal share of the container width; for example, 1000 px over 6
        // slots rounds 166.67 to 167 px.
        var width = (bindingHolder.requireBinding().cropControlView.thumbnailContainerWidth
            .toDouble() / getThumbnailCount()).roundToInt()
        // A non-positive size means the container has no measured size yet, so fixed fallbacks are
        // used.
        if (height <= 0) {
            height = DisplayUtils.dpToPx(requireContext(), 50.0f)
        }
        if (width <= 0) {
            // Splits the screen width minus 70 dp across the slots; for example, a 430 dp screen
            // gives 60 dp each.
            width = DisplayUtils.dpToPx(
                requireContext(),
                (DisplayUtils.getScreenSizeDp(requireActivity()).width - 70.0f) / getThumbnailCount()
            )
        }
        return Size(width, height)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        setTitle("截取视频")
        navigationBar.clearRightViews()

        bindingHolder.binding =
            SolrozoCreateUploadCropVideoFragmentBinding.inflate(inflater, group, false)
        exoPlayerView = ExoPlayerView(requireContext())
        // Wrap-content size with all four edges pinned to the parent centers the player in its
        // container.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        bindingHolder.requireBinding().videoPlayerContainer.addView(exoPlayerView, layoutParams)
        bindingHolder.requireBinding().okButton.setOnClickListener {
            onOkClicked(it)
        }
        // The dialog outlives the view, so a recreated view reuses the existing one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        // Both observers follow the view lifecycle: they stop with the view and are registered
        // again for each new view.
        viewModel.progress.observe(viewLifecycleOwner) {
            onProgressChanged(it)
        }
        viewModel.cropState.observe(viewLifecycleOwner) {
            onCropStateChanged(it)
        }
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Renderer.setup()
        // Renderer.setup runs before the base class onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
        // The dialog is dismissed before the base teardown, and the player is released last.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        var uri: Uri = viewModel.arguments.videoUri
        // The data source is set again on every resume, and playback then jumps to the stored crop
        // start.
        exoPlayerView?.setDataSource(
            context = requireContext(),
            uri = uri,
            useOkHttp = false
        )
        player.seekTo(viewModel.playbackPosition)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindingHolder.requireBinding().cropControlView.controlViewCallback = this
        // Binds the player to both the video surface and the crop control view.
        player.attach(exoPlayerView!!, bindingHolder.requireBinding().cropControlView)
        player.setListener(object : Player.Listener {
            override fun onVideoSizeChanged(player: Player, videoWidth: Int, videoHeight: Int, videoRotate: Int) {

            }
        })
        // Slots must exist before loadFrames so that each captured thumbnail index has a slot to
        // fill.
        bindingHolder.requireBinding().cropControlView.addThumbnails(thumbnailCount)
        // Cleared by hideLoading in onDurationLoaded.
        showLoading()
        presenter.loadFrames(
            { index, thumbnail ->
                onThumbnailCaptured(index.toInt(), thumbnail)
            },
            {
                onDurationLoaded(it)
            }
        )
    }

    override fun onControlViewHidden(controlView: CropVideoControlView) {

    }

    override fun onCropRectChangeFinished(
        controlView: CropVideoControlView,
        startSecond: Double,
        endSecond: Double
    ) {
        // The drag and drag-finished callbacks store start and end in the same way, then relabel
        // with the difference.
        viewModel.playbackPosition = startSecond
        viewModel.duration = endSecond
        updateDurationText(viewModel.duration - viewModel.playbackPosition)
    }

    override fun onCropRectChanged(
        controlView: CropVideoControlView,
        startSecond: Double,
        endSecond: Double
    ) {
        viewModel.playbackPosition = startSecond
        viewModel.duration = endSecond
        updateDurationText(viewModel.duration - viewModel.playbackPosition)
    }

    private fun applyCropState(state: CropState) {
        when (state) {
            // Compress and Check only change the dialog text; nothing here moves the state
            // further.
            CropState.Compress -> {
                showLoadingMessage("视频处理中...")
            }

            CropState.Start -> {
                player.pause()
                presenter.startCropVideo()
                showLoadingMessage("视频处理中...")
            }

            CropState.Succeed -> {
                // Resetting to None lets the observer dismiss the loading dialog, and leaves no
                // Succeed value to be applied again, with navigation, when a new view observes
                // cropState.
                viewModel.cropState.value = CropState.None
                val arguments = viewModel.arguments
                // The argument's sceneInfo object is changed in place and handed to the next
                // screen.
                arguments.sceneInfo.scene_native_path = viewModel.outputPath
                arguments.sceneInfo.duration =
                    ((viewModel.duration - viewModel.playbackPosition) * 1000).toLong()
                PageNavigator.startScreenIn(
                    navigator,
                    UploadMaterialFragment::class.java,
                    UploadMaterialArguments(
                        sceneInfo = arguments.sceneInfo
                    )
                )
            }

            CropState.Failed -> {
                viewModel.cropState.value = CropState.None
            }

            CropState.Exists -> {
                viewModel.cropState.value = CropState.None
                showToast("视频文件云端已存在，请不要重复上传")
            }

            CropState.None -> {
                // Every outcome ends here, once Succeed, Failed or Exists reset the value.
                dismissLoadingDialog()
            }

            CropState.Check -> {
                showLoadingMessage("视频检查中...")
            }
        }
    }

    /**
     * Unlike the range callbacks, the single-handle callbacks also move the player's playback
     * bounds.
     */
    override fun onCropStartChanged(controlView: CropVideoControlView, second: Double) {
        viewModel.playbackPosition = second
        player.setStartPosition(second)
        updateDurationText(viewModel.duration - viewModel.playbackPosition)
    }

    override fun onCropEndChanged(controlView: CropVideoControlView, second: Double) {
        viewModel.duration = second
        player.setEndPosition(second)
        updateDurationText(viewModel.duration - viewModel.playbackPosition)
    }
}
