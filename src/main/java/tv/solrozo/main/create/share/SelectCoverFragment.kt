/*
 * Lets the user pick a video cover either by dragging a handle across a strip of six thumbnails,
 * which shows the matching frame in a muted player, or by choosing a photo that is shrunk and
 * centre-cropped to the aspect ratio in the arguments. Either way the bitmap goes to the delegate
 * and the fragment then goes back. The view model keeps progress, duration and the thumbnail
 * container's measured size. Progress sets the drag view's left margin, and dragging turns that
 * margin back into progress. Thumbnail bitmaps shown on screen are collected so onDestroy can
 * recycle them.
 */
package tv.solrozo.main.create.share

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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.router
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.screen.ChoosePhotoFragment
import tv.solrozo.main.base.screen.ChoosePhotoFragmentDelegate
import tv.solrozo.main.create.databinding.CreateShareSelectCoverFragmentBinding
import tv.solrozo.main.io.BitmapUtils
import tv.solrozo.main.io.MediaFile
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.main.ui.video.VideoPlayerWrapper

class SelectCoverFragment :
    BaseScreenFragment<SelectCoverArguments, SelectCoverViewModel, SelectCoverPresenter>(),
    ChoosePhotoFragmentDelegate {

    /**
     * The binding is released in onDestroyView, so it is only usable between onCreateContentView
     * and that point.
     */
    private val holder =
        ViewBindingHolder<CreateShareSelectCoverFragmentBinding>()

    private val videoPlayerWrapper = VideoPlayerWrapper()

    var delegate: SelectCoverFragmentDelegate? = null

    /**
     * Position in this list matches the index that prepareThumbnail reports for each bitmap.
     */
    val thumbnailImageViews = ArrayList<ImageView>()
    /**
     * Bitmaps kept here belong to this fragment until onDestroy recycles them.
     */
    val bitmaps = ArrayList<Bitmap>()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        holder.binding = CreateShareSelectCoverFragmentBinding.inflate(inflater, container, false)
        holder.binding.apply {
            topBar.setLeftIcon(tv.solrozo.library.ui.R.drawable.ui_navigation_bar_back_white)
            topBar.setLeftIconOnClickListener {
                onBackPressed()
            }

            // This count must match n = 6 below, because each reported index is used directly as a
            // position in thumbnailImageViews.
            initThumbnailImageViews(6)

            videoPlayerWrapper.initPlayer(requireContext(), ConfigManager.config.video_player)
            videoPlayerViewContainer.addView(
                videoPlayerWrapper.playerTextureView,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
            // The player is muted because the screen only shows frames to choose from.
            videoPlayerWrapper.playerView.setDataSource(requireContext(), viewModel.arguments.uri)
            videoPlayerWrapper.playerView.setVolume(0f)

            finishButton.setOnClickListener {
                // The cover is the frame now on the texture view; if no bitmap is available,
                // nothing is sent, but the screen still goes back.
                videoPlayerWrapper.playerTextureView.bitmap?.let {
                    delegate?.onSelectCover(this@SelectCoverFragment, it)
                }
                onBackPressed()
            }
            photoButton.setOnClickListener {
                // The chosen photo comes back through onChoosePhoto, because this fragment is set
                // as the chooser's delegate.
                val fragment = router.createFragment(ChoosePhotoFragment::class.java)!! as ChoosePhotoFragment
                fragment.delegate = this@SelectCoverFragment
                navigator.push(fragment)
            }
            dragView.setOnTouchListener { view, motionEvent ->
                onDragViewTouch(view, motionEvent)
            }

            // Thumbnails are only requested while no size is stored; onDestroy resets both values
            // to -1 so that a new instance measures again.
            if (viewModel.thumbnailContainerWidth <= 0 || viewModel.thumbnailContainerHeight <= 0) {
                root.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val width = holder.binding.thumbnailContainer.width
                        val height = holder.binding.thumbnailContainer.height
                        // Layout passes can run before the container has a size, so the listener
                        // stays until both sides are positive and then removes itself, which makes
                        // prepareThumbnail run only once.
                        if (width > 0 && height > 0) {
                            holder.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            viewModel.thumbnailContainerWidth = width
                            viewModel.thumbnailContainerHeight = height
                            presenter.prepareThumbnail(
                                Size(viewModel.thumbnailContainerWidth, viewModel.thumbnailContainerHeight),
                                n = 6,
                                onNextResult = { index, bitmap ->
                                    if (!(isDetached || activity == null)) {
                                        thumbnailImageViews[index].setImageBitmap(bitmap)
                                        bitmaps.add(bitmap)
                                    } else {
                                        bitmap.recycle()
                                    }
                                },
                                onCompletion = { result ->
                                    try {
                                        // Duration is only known after all thumbnails are done;
                                        // until then layoutDragView leaves the drag view where it
                                        // is.
                                        viewModel.duration = result.get()
                                    } catch (e: Throwable) {
                                        // A missing duration only keeps the drag view in place
                                    }
                                }
                            )
                        }
                    }
                })
            }

            // Draws the frame at the stored progress, so a recreated view shows the frame chosen
            // before.
            videoPlayerWrapper.playerView.draw(viewModel.progress)
        }
        layoutDragView()
        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player view is destroyed and the container emptied while the binding is still set,
        // because releaseBinding comes after.
        videoPlayerWrapper.playerView.destroy()
        holder.binding.thumbnailContainer.removeAllViews()
        holder.releaseBinding()
        videoPlayerWrapper.releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        thumbnailImageViews.clear()
        // Every thumbnail bitmap that was displayed is recycled here, after the views that showed
        // it are gone.
        bitmaps.forEach { it.recycle() }
        bitmaps.clear()
        viewModel.thumbnailContainerWidth = -1
        viewModel.thumbnailContainerHeight = -1
    }

    fun initThumbnailImageViews(imageCount: Int) {
        if (imageCount <= 0) return
        for (index in 0 until imageCount) {
            // An existing view at this index is reused; otherwise a new one is made.
            val imageView = thumbnailImageViews.getOrNull(index) ?: ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // Weight 1 with MATCH_PARENT makes the views share the container width equally.
            holder.binding.thumbnailContainer.addView(
                imageView,
                LinearLayout
                    .LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    .also { layoutParams ->
                        layoutParams.weight = 1f
                    }
            )
            thumbnailImageViews.add(imageView)
        }
    }

    private fun layoutDragView() {
        val progress = viewModel.progress
        val duration = viewModel.duration
        // Example: progress 2.5, duration 10 and width 600 give 0.25 × 600 = 150 as the left
        // margin.
        if (0.0 <= progress && 0.0 < duration) {
            val leftPercent = progress / duration
            val left = (leftPercent * viewModel.thumbnailContainerWidth).roundToInt()
            holder.binding.dragView.apply {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = left
                this.layoutParams = layoutParams
            }
        }
    }

    private fun updateProgress(leftMargin: Int) {
        // Example: left margin 150, width 600 and duration 10 give 2.5; the result is kept within
        // 0 to duration, and a negative duration clamps it to 0.
        viewModel.progress = if (viewModel.thumbnailContainerWidth > 0) {
            ((leftMargin.toDouble() / viewModel.thumbnailContainerWidth.toDouble()) * viewModel.duration)
                .coerceIn(0.0, maxOf(viewModel.duration, 0.0))
        } else {
            0.0
        }
        layoutDragView()
    }

    /**
     * This is the touch x at ACTION_DOWN, in the drag view's own coordinates.
     */
    private var dragViewActionDownX = 0.0f

    private fun onDragViewTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                dragViewActionDownX = motionEvent.x
            }

            MotionEvent.ACTION_MOVE -> {
                val x = motionEvent.x
                // Because x is relative to the drag view and the view moves with each update, the
                // new left is its current left plus this offset.
                val diff = (x - dragViewActionDownX).roundToInt()
                updateProgress(holder.binding.dragView.left + diff)
                // A new frame is not requested while one is still drawing, so fast moves do not
                // pile up requests.
                if (!videoPlayerWrapper.playerView.isDrawing) {
                    videoPlayerWrapper.playerView.draw(viewModel.progress)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Up and cancel always draw, so the frame shown matches where the handle stops.
                updateProgress(holder.binding.dragView.left)
                videoPlayerWrapper.playerView.draw(viewModel.progress)
            }

            MotionEvent.ACTION_CANCEL -> {
                updateProgress(holder.binding.dragView.left)
                videoPlayerWrapper.playerView.draw(viewModel.progress)
            }
        }
        // Returning true keeps this view receiving the move and up events of the gesture.
        return true
    }

    override fun onChoosePhoto(fragment: ChoosePhotoFragment, mediaFile: MediaFile) {
        viewModel.viewModelScope.launch {
            try {
                // The photo chooser is popped first, so the loading view shows on this screen.
                navigator.pop()
                showLoadingView()

                val bitmap = MediaManager.exportBitmapSuspend(requireContext(), mediaFile.uri)

                // Shrink the photo, then crop its centre to the requested aspect ratio
                val coverBitmap = withContext(Dispatchers.IO) {
                    // resizeImage may return the same bitmap; the original is recycled only when a
                    // new one was made.
                    BitmapUtils.resizeImage(bitmap, 720).also {
                        if (it != bitmap) {
                            bitmap.recycle()
                        }
                    }.run {
                        val bitmapWH = width.toDouble() / height.toDouble()
                        val arWH = viewModel.arguments!!.width.toDouble() / viewModel.arguments!!.heigh
                        // Example: a 720×540 bitmap (1.333) and a 9:16 target (0.5625) take this
                        // branch: newWidth = 0.5625 × 540 = 303.75, so a 304-wide strip starts at
                        // x = (720 − 303.75) / 2 ≈ 208.
                        if (bitmapWH > arWH) {
                            val newWidth = arWH * height
                            Bitmap.createBitmap(
                                this,
                                ((width - newWidth) / 2).roundToInt(), 0,
                                newWidth.roundToInt(), height.toDouble().roundToInt(),
                                null, false
                            )
                        } else {
                            // A bitmap narrower than the target keeps its full width, and its
                            // height is cropped evenly from top and bottom.
                            val newHeight = width.toDouble() / arWH
                            Bitmap.createBitmap(
                                this,
                                0, ((height - newHeight) / 2).roundToInt(),
                                width.toDouble().roundToInt(), newHeight.roundToInt(),
                                null, false
                            )
                        }.also {
                            // The resized bitmap is recycled once the crop has been taken from it,
                            // unless the crop is that same bitmap.
                            if (it != this) {
                                recycle()
                            }
                        }
                    }
                }

                // The delegate receives the cropped bitmap, and this fragment keeps no reference
                // to it.
                delegate?.onSelectCover(this@SelectCoverFragment, coverBitmap)
                hideLoadingView()
                onBackPressed()
            } catch (e: Throwable) {
                hideLoadingView()
                toast(e)
            }
        }
    }

    override fun isNavigationBarHidden(): Boolean {
        return true
    }

    override fun isFullScreenMode(): Boolean {
        return true
    }
}
