/*
 * Lets the user pick a cover image for a video, either a frame from the muted player or a photo
 * from ChoosePhotoFragment, and hands the resulting Bitmap to delegate before popping back. On
 * first layout it stores the thumbnail strip's width and height and the drag handle's width in the
 * view model, then loads six strip frames; the presenter also reports the value kept in
 * cropOffsetY. Dragging the handle maps its left edge to cropOffsetX on a 0..cropOffsetY scale and
 * seeks the player there. updateDragPosition does the reverse mapping to place the handle. Bitmaps
 * shown in the strip are owned here and recycled in onDestroy.
 */
package tv.solrozo.components.ui.work

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.databinding.ComponentsSelectCoverFragmentBinding
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.ui.ChoosePhotoFragment
import tv.solrozo.components.ui.ChoosePhotoFragmentDelegate
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.libraries.navigation.NavigatableFragment

class SelectCoverFragment :
    BaseScreenFragment<SelectCoverArguments, SelectCoverViewModel, SelectCoverPresenter>(),
    ChoosePhotoFragmentDelegate {

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isNavigationBarHidden(): Boolean {
        return true
    }

    /**
     * Receives the chosen cover from both the finish button and onPhotoChosen; when null the
     * bitmap is dropped but the page is still popped.
     */
    var delegate: SelectCoverFragmentDelegate? = null

    /**
     * Called back by the pushed ChoosePhotoFragment; the presenter decodes the photo's uri under
     * its loading state, so the delegate gets a Bitmap before this page leaves the stack.
     */
    override fun onPhotoChosen(fragment: ChoosePhotoFragment, mediaFile: MediaFile) {
        presenter.launchWithLoading {
            val bitmap = presenter.getBitmap(mediaFile.uri)
            delegate?.saveCover(this@SelectCoverFragment, bitmap)
            PageNavigator.popBackStackIn(navigator)
        }
    }

    // region View Binding

    private val bindingHolder = ViewBindingHolder<ComponentsSelectCoverFragmentBinding>(this)

    // endregion

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set first, because every block below and addThumbnailViews read it
        // through bindingHolder.
        bindingHolder.binding = ComponentsSelectCoverFragmentBinding.inflate(
            inflater, container, false
        )

        // region Init top bar

        val topBar = bindingHolder.binding.topBar
        topBar.setLeftIcon(tv.solrozo.libraries.R.drawable.ui_navigation_bar_back_white)
        topBar.setLeftIconOnClickListener(::onBackClick)
        // endregion

        // region Init thumbnail view

        addThumbnailViews(6)

        // endregion

        // region Init video player view

        val videoPlayerView = ExoPlayerView(requireContext())
        // Constraining the wrap-content player to all four parent edges centres it within the
        // container.
        bindingHolder.binding.videoPlayerViewContainer.addView(
            videoPlayerView, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        )
        videoPlayerView.setDataSource(requireContext(), viewModel.arguments.uri, false)
        // Volume 0 keeps the preview silent while the user scrubs.
        videoPlayerView.setVolume(0f)

        // endregion

        // region Init finish button

        bindingHolder.binding.finishButton.setOnClickListener {
            // getBitmap can return null, in which case the click does nothing and the page stays
            // open.
            val bitmap = videoPlayerView.getBitmap()
            if (bitmap != null) {
                presenter.launchWithLoading {
                    delegate?.saveCover(
                        this@SelectCoverFragment,
                        bitmap
                    )

                    PageNavigator.popBackStackIn(navigator)
                }
            }
        }
        _videoPlayerView = videoPlayerView

        // endregion

        // region Init select from photo button

        bindingHolder.binding.photoButton.setOnClickListener {
            // create returns a nullable fragment and the !! throws if it is null; setting delegate
            // makes the photo page report back through onPhotoChosen.
            val photoFragment = NavigatableFragment.create(
                ChoosePhotoFragment::class.java
            )!!.apply {
                delegate = this@SelectCoverFragment
            }
            navigator?.push(photoFragment)
        }

        // endregion

        // region Init drag view

        bindingHolder.binding.dragView.setOnTouchListener(::onDragTouch)
        // Measurement and frame loading run only when no positive size is stored; onDestroy resets
        // the sizes to -1, so a view recreated while the fragment lives reuses the old values and
        // does not reload frames.
        if (viewModel.coverFrameIndex <= 0 || viewModel.coverPageIndex <= 0) {
            bindingHolder.binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener can fire after the view is gone, so it checks the binding
                        // first, and it waits for a non-zero container size before removing
                        // itself, so the load runs once.
                        if (bindingHolder.hasBinding()) {
                            val width = bindingHolder.binding.thumbnailContainer.width
                            val height = bindingHolder.binding.thumbnailContainer.height
                            if (width > 0 && height > 0) {
                                bindingHolder.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                                // seekToPosition and updateDragPosition read these three values:
                                // for a 600 px strip and a 100 px handle, the handle's left edge
                                // ranges over 0..500.
                                viewModel.coverFrameIndex = width
                                viewModel.coverPageIndex = height
                                viewModel.coverTimeIndex = bindingHolder.binding.dragView.width
                                // Load cover images
                                presenter.loadCoverFrames(
                                    Size(viewModel.coverFrameIndex, viewModel.coverPageIndex),
                                    6,
                                    callback = { index, bitmap ->
                                        if (isDetached || activity == null) {
                                            // With no host to show it, the bitmap is recycled at
                                            // once; otherwise it is kept in thumbnailBitmaps so
                                            // onDestroy can recycle it, and index must fall within
                                            // the six views.
                                            bitmap.recycle()
                                        } else {
                                            thumbnailViews[index].setImageBitmap(bitmap)
                                            thumbnailBitmaps.add(bitmap)
                                        }
                                    },
                                    durationUpdateCallback = { result ->
                                        try {
                                            // cropOffsetY is the full range that cropOffsetX is
                                            // scaled against; getOrThrow throws on a failed
                                            // result.
                                            viewModel.cropOffsetY = result.getOrThrow().toDouble()
                                        } catch (e: Throwable) {
                                            // A failed result leaves the current value unchanged
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            )
        }
        // Restores the last chosen position; if cropOffsetY is not yet positive,
        // updateDragPosition leaves the handle where it is.
        videoPlayerView.seek(viewModel.cropOffsetX)
        updateDragPosition()

        // endregion

        return bindingHolder.binding.root
    }

    private val _thumbnailViews = ArrayList<ImageView>()
    private val thumbnailViews: List<ImageView>
        get() = _thumbnailViews

    private val thumbnailBitmaps = ArrayList<Bitmap>()

    /**
     * Each slot reuses an ImageView already held at that index, else creates one; with equal
     * weight 1 the views share the container equally.
     */
    fun addThumbnailViews(count: Int) {
        for (i in 0 until count) {
            val imageView = _thumbnailViews.getOrNull(i) ?: ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            bindingHolder.binding.thumbnailContainer.addView(
                imageView,
                LinearLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
            )
            _thumbnailViews.add(imageView)
        }
    }

    /**
     * Recycles every strip bitmap, then resets the stored sizes to -1 so the next
     * onCreateContentView measures and loads again.
     */
    override fun onDestroy() {
        super.onDestroy()
        _thumbnailViews.clear()
        thumbnailBitmaps.forEach {
            it.recycle()
        }
        thumbnailBitmaps.clear()

        viewModel.coverFrameIndex = -1
        viewModel.coverPageIndex = -1
    }

    /**
     * The player and thumbnail views are released before super while the binding is still
     * reachable; the ImageViews stay in _thumbnailViews until onDestroy.
     */
    override fun onDestroyView() {
        _videoPlayerView?.destroy()
        bindingHolder.binding.thumbnailContainer.removeAllViews()
        super.onDestroyView()
        _videoPlayerView = null
    }

    // region Action Binding

    private var _videoPlayerView: ExoPlayerView? = null

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onDragTouch(view: View, event: MotionEvent): Boolean {
        return handleDragTouchEvent(view, event)
    }

    /**
     * In dragView's own coordinates, recorded on ACTION_DOWN.
     */
    private var touchStartX = 0f

    /**
     * Returning true consumes the whole gesture, so this view keeps receiving MOVE, UP and CANCEL.
     */
    fun handleDragTouchEvent(view: View, event: MotionEvent): Boolean {
        val touchX = event.x
        when (event.action) {
            // 当按下时，记录按下位置
            MotionEvent.ACTION_DOWN -> {
                touchStartX = touchX
            }
            // 当在移动时，将控件向拖动方向移动
            MotionEvent.ACTION_MOVE -> {
                // event.x is relative to dragView, which moves with the finger, so dx measures how
                // far the finger has got ahead of the handle's current left edge; left only
                // changes after the next layout pass.
                val dx = touchX - touchStartX
                val viewX = bindingHolder.binding.dragView.left + dx.roundToInt()
                seekToPosition(viewX)
                _videoPlayerView?.let {
                    // While the player is still drawing a frame, seeks during the move are
                    // skipped; the final position is always sought on UP or CANCEL.
                    if (!it.isDrawing()) {
                        it.seek(viewModel.cropOffsetX)
                    }
                }
            }
            // 当松开或取消时，按控件当前位置跳转视频
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val viewX = bindingHolder.binding.dragView.left
                seekToPosition(viewX)
                _videoPlayerView?.seek(viewModel.cropOffsetX)
            }
        }
        return true
    }

    fun seekToPosition(viewX: Int) {
        // Maps a left edge to the 0..cropOffsetY scale: with a 600 px strip, a 100 px handle and
        // cropOffsetY 10000, viewX 250 gives 250 / 500 × 10000 = 5000. Before measurement
        // coverFrameIndex is non-positive and the result is 0.
        viewModel.cropOffsetX = if (viewModel.coverFrameIndex <= 0) {
            0.0
        } else {
            (viewX.toDouble() / (viewModel.coverFrameIndex - viewModel.coverTimeIndex)) * viewModel.cropOffsetY
        }
        updateDragPosition()
    }

    fun updateDragPosition() {
        // Negative offsets, or no positive range, leave the handle unmoved.
        if (viewModel.cropOffsetX < 0 || viewModel.cropOffsetY <= 0) {
            return
        }
        val rightSub = viewModel.coverFrameIndex - viewModel.coverTimeIndex
        // Inverse of seekToPosition: 5000 / 10000 × 500 rounds to 250; the result is capped at
        // rightSub so the handle cannot pass the strip's right end.
        val newX = (viewModel.cropOffsetX / viewModel.cropOffsetY * rightSub)
            .roundToInt()
            .coerceAtMost(rightSub)
        val dragView = bindingHolder.binding.dragView
        val layoutParams = dragView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = newX
        dragView.layoutParams = layoutParams
    }

    // endregion
}
