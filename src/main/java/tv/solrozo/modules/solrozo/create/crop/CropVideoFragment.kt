/*
 * Runs a full-screen fragment that plays a video and lets the user pick a time range to crop,
 * rotate the picture and, when a scene is found, collect it. onCreateContentView builds the
 * layout, puts a new ExoPlayerView into the video container and subscribes to view-model state for
 * rotation, collected flag, play-range events and duration. onViewCreated then attaches the single
 * Player to that view and to the crop control view, registers this fragment as callback for both,
 * and starts thumbnail and duration loading through the presenter. Range drags seek the player and
 * go to the presenter, and the player is paused, reloaded on resume and released on back and
 * destroy.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import kotlin.math.roundToInt
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.Player
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.components.work.SceneManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateCropVideoFragmentBinding
import tv.solrozo.renderer.Renderer

class CropVideoFragment : BaseScreenFragment<CropVideoArguments, CropVideoViewModel, CropVideoPresenter>(), CropVideoControlViewCallback, VideoPlayerContainerCallback {

	override fun isSwipeBackEnabled(): Boolean =
		false

	override fun isLightStatusBar(): Boolean =
		false

	override fun isNavigationBarHidden2(): Boolean =
		true

	/**
	 * Recreated with each content view, while the Player below lives as long as the fragment and
	 * is reattached to each new view in onViewCreated.
	 */
	private var playerView: ExoPlayerView? = null
	private val player = Player()
	private val bindingHolder = ViewBindingHolder<SolrozoCreateCropVideoFragmentBinding>(this)
	/**
	 * Sets both how many thumbnail slots are added and how many parts the container width is
	 * divided into in thumbnailSize.
	 */
	val thumbnailCount = 6

	/**
	 * Returns quietly when no view is bound, so a late play-range event cannot throw.
	 */
	fun refreshPlayRange() {
		if (!bindingHolder.hasBinding()) {
			return
		}
		bindingHolder.requireBinding().videoPlayerContainer.updateCropRect(viewModel.cropRect, viewModel.dragOrientation)
	}

	@SuppressLint("SetTextI18n")
	fun updateCollectButton(isCollected: Boolean) {
		if (isCollected) {
			bindingHolder.requireBinding().collectButton.text = "取消收藏"
		} else {
			bindingHolder.requireBinding().collectButton.text = "收藏"
		}
	}

	/**
	 * Rounds to one decimal in the device locale, and adds the time left for the sentence only
	 * when the arguments carry it, for example 3.24 and 7 give "3.2秒  本句还剩7.0秒".
	 */
	private fun showDuration(duration: Double) {
		val leftDuration = viewModel.arguments.leftDuration
		bindingHolder.requireBinding().durationTextView.text = if (leftDuration != null) {
			String.format(Locale.getDefault(), "%.1f秒  本句还剩%.1f秒", duration, leftDuration)
		} else {
			String.format(Locale.getDefault(), "%.1f秒", duration)
		}
	}

	private fun onCloseClick(view: View) {
		onBackPressed()
	}

	private fun onRotateClick(view: View) {
		presenter.rotate()
	}

	private fun onFinishClick(view: View?) {
		PageNavigator.finishWithNavigator(navigator)
	}

	private fun onCollectClick(view: View?) {
		presenter.collectScene()
	}

	private fun onRotationChanged(rotate: Int) {
		playerView?.setRotate(rotate)
	}

	private fun onCollectedChanged(isCollected: Boolean) {
		updateCollectButton(isCollected)
	}

    @SuppressLint("SetTextI18n")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		bindingHolder.binding = SolrozoCreateCropVideoFragmentBinding.inflate(inflater, container, false)

		val playerView = ExoPlayerView(requireContext())
		// Constrained to all four parent edges with wrap-content size, so the player view sits
		// centred in the container.
		val exoLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
			leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
			rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
			topToTop = ConstraintLayout.LayoutParams.PARENT_ID
			bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
		}
		bindingHolder.requireBinding().videoPlayerContainer.addView(playerView, exoLayoutParams)
		bindingHolder.requireBinding().videoPlayerContainer.bringViewsToFront()

		// Uses the stored rotation, or 0 when none has been set yet, so a rebuilt view keeps the
		// earlier turn.
		playerView.setRotate(viewModel.intState.value ?: 0)
		// A rebuilt view brings a new player view, so the previous one is destroyed first.
		this@CropVideoFragment.playerView?.destroy()
		this@CropVideoFragment.playerView = playerView

		bindingHolder.requireBinding().rotateImageView.setOnClickListener(this::onRotateClick)
		bindingHolder.requireBinding().closeImageView.setOnClickListener(this::onCloseClick)
		bindingHolder.requireBinding().finishButton.setOnClickListener(this::onFinishClick)
		// The collect button appears only when the presenter finds a scene, and its first label
		// comes from SceneManager given the scene id and its own collected flag.
		presenter.findSceneToCollect().let { scene ->
			if (scene != null) {
				bindingHolder.requireBinding().collectButton.visibility = View.VISIBLE
				updateCollectButton(SceneManager.isCollected(scene.id, scene.collected))
				bindingHolder.requireBinding().collectButton.setOnClickListener(this::onCollectClick)
			} else {
				bindingHolder.requireBinding().collectButton.visibility = View.GONE
			}
		}

		// Shows the user's name and icon when the scene has a user, otherwise the title, or the
		// default crop title when the title is empty.
		val user = viewModel.arguments.scene?.user
		if (user != null) {
			bindingHolder.requireBinding().userPhotoContainer.visibility = View.VISIBLE
			bindingHolder.requireBinding().userNameTextView.text = user.name

			glideWithFragment(this).load(user.icon).into(bindingHolder.requireBinding().userPhotoImageView)
		} else {
			bindingHolder.requireBinding().userPhotoContainer.visibility = View.GONE
			bindingHolder.requireBinding().userNameTextView.text = viewModel.arguments.title.ifEmpty { "视频裁剪" }
		}

		bindingHolder.requireBinding().rotateImageView.visibility = View.VISIBLE
		bindingHolder.requireBinding().finishButton.text = "添加"

		// Preview mode keeps playback and rotation but hides adding, the duration text and the
		// range control.
		if (viewModel.arguments.previewOnly) {
			bindingHolder.requireBinding().finishButton.visibility = View.GONE
			bindingHolder.requireBinding().durationTextView.visibility = View.GONE
			bindingHolder.requireBinding().cropControlView.visibility = View.GONE
		}

		// Observers are tied to the view lifecycle, so they stop when the view is destroyed and
		// are added again with the next view.
		viewModel.intState.observe(viewLifecycleOwner, this::onRotationChanged)
		viewModel.booleanState.observe(viewLifecycleOwner, this::onCollectedChanged)

		viewModel.event.observe(viewLifecycleOwner, this::onPlayRangeChanged)
		viewModel.doubleState.observe(viewLifecycleOwner, this::onDurationChanged)

		return bindingHolder.requireBinding().root
	}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the base class's creation work.
        Renderer.setup()
        super.onCreate(savedInstanceState)
    }

	override fun handleBack(): Boolean {
		// Releases playback before the base class decides how to handle back.
		player.release()
		return super.handleBack()
	}

	override fun onDestroy() {
		super.onDestroy()

		// Release comes before destroy, so the player is stopped before it is torn down.
		player.release()
		player.destroy()
	}

	override fun onPause() {
		super.onPause()

		player.pause()
	}

	override fun onResume() {
		super.onResume()

		// Sets the source again on each resume and starts from the crop start in the current
		// result, not from the start passed in the arguments.
		playerView?.let { playerView ->
			playerView.setDataSource(requireContext(), viewModel.arguments.videoInfo.uri, false)

			player.setStartPosition(viewModel.cropVideoResult.cropInfo.start)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		bindingHolder.requireBinding().cropControlView.controlViewCallback = this
		bindingHolder.requireBinding().videoPlayerContainer.callback = this

		// Needs the player view made in onCreateContentView, which runs before this method.
		playerView?.let { playerView ->
			player.attach(playerView, bindingHolder.requireBinding().cropControlView)
			player.setListener(object : Player.Listener {
				override fun onVideoSizeChanged(
					player: Player,
					videoWidth: Int,
					videoHeight: Int,
					rotationDegrees: Int,
				) {
					// The size report can arrive after the view is gone, so it is dropped then.
					if (!bindingHolder.hasBinding()) {
						return
					}

					presenter.onVideoSizeChanged(
						bindingHolder.requireBinding().videoPlayerContainer.width,
						bindingHolder.requireBinding().videoPlayerContainer.height,
						videoWidth,
						videoHeight,
						rotationDegrees
					)
				}
			})
		}

		// Slots are added before loading starts, so each thumbnail delivered by index has a slot
		// to fill.
		bindingHolder.requireBinding().cropControlView.addThumbnails(thumbnailCount)
		presenter.loadFrames(this::onThumbnailReady, this::onVideoInfoLoaded)
	}

	override fun onPlayerReady(player: VideoPlayerContainer?) {
		presenter.saveCropRect()
	}

	override fun onPlayerSizeChanged(player: VideoPlayerContainer?, newWidth: Int, newHeight: Int) {
		presenter.dragCropRect(newWidth, newHeight)
	}

	override fun onControlViewShown(controlView: CropVideoControlView) {
	}

	override fun onControlViewHidden(controlView: CropVideoControlView) {
	}

	/**
	 * Seeks to the moved start and passes null for the end, which did not move.
	 */
	override fun onCropStartChanged(controlView: CropVideoControlView, newStart: Double) {
		player.seekTo(newStart)
		presenter.updateCropTime(newStart, null)
	}

	/**
	 * Seeks to the moved end and passes null for the start.
	 */
	override fun onCropEndChanged(controlView: CropVideoControlView, newEnd: Double) {
		player.seekTo(newEnd)
		presenter.updateCropTime(null, newEnd)
	}

	override fun onCropRectChanged(controlView: CropVideoControlView, newStart: Double, newEnd: Double) {
		presenter.updateCropTime(newStart, newEnd)
	}

	override fun onCropRectChangeFinished(controlView: CropVideoControlView, newStart: Double, newEnd: Double) {
		presenter.updateCropTime(newStart, newEnd)
	}

	private fun onThumbnailReady(index: Int, bitmap: Bitmap) {
		// Safe calls drop a thumbnail that arrives after the view has been destroyed.
		bindingHolder.binding?.cropControlView?.loadThumbnail(this, bitmap, index)
	}

	private fun onVideoInfoLoaded(duration: Result<Double, Throwable>) {
		runCatching {
			// runCatching is inline, so this return and the later ones leave onVideoInfoLoaded,
			// and a failed result does nothing.
			val videoDuration = duration.value ?: return
			if (!bindingHolder.hasBinding()) {
				return
			}

			// Duration and minimum length are set before the range, and the range is applied only
			// when the arguments carry both start and end.
			bindingHolder.requireBinding().cropControlView.duration = videoDuration
			bindingHolder.requireBinding().cropControlView.minCropSeconds = viewModel.arguments.minCropDuration

			val cropStart = viewModel.arguments.cropInfo?.start ?: return
			val cropEnd = viewModel.arguments.cropInfo?.end ?: return
			bindingHolder.requireBinding().cropControlView.setCropRange(cropStart, cropEnd)
		}
	}

	// Falls back to screen-based sizes while the control view has not been laid out yet.
	val thumbnailSize: Size
		get() {
			// Calls requireBinding, so this getter may only be read while the view exists.
			val height = bindingHolder.requireBinding().cropControlView.thumbnailContainerHeight
			// Divides the width before rounding, for example a 605 px container over 6 slots gives
			// 100.83, so 101 px.
			var width = bindingHolder.requireBinding().cropControlView.thumbnailContainerWidth.toDouble() / thumbnailCount
			width = width.roundToInt().toDouble()
			// When nothing is measured yet, the width is the screen width less 70 dp in pixels
			// over 6 slots, for example 870 px gives 145, and the height is 50 dp.
			return Size(
				if (width > 0) width.toInt() else (DisplayUtils.dpToPx(requireContext(), DisplayUtils.getScreenSizeDp(requireActivity()).getWidth() - 70f) / thumbnailCount.toDouble()).roundToInt(),
				if (height > 0) height else DisplayUtils.dpToPx(requireContext(), 50f)
			)
		}

	private fun onPlayRangeChanged(event: Int) {
		// The event value is ignored; each event only asks the container to redraw the crop rect.
		refreshPlayRange()
	}

	private fun onDurationChanged(duration: Double) {
		showDuration(duration)
	}
}
