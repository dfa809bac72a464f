/*
 * Shows a photo in a zoomable image view under a centered crop box of a fixed aspect ratio, lets
 * the user turn it in quarter steps, and on confirm writes the box back as source-image pixels
 * into viewModel.cropPhotoResult. Loading runs in two stages. A posted Glide load is sized by
 * getTargetImageSize, and the image view's onLoad callback then calls layoutCropArea.
 * layoutCropArea sizes the box and, when the arguments carry an earlier crop rect, restores zoom
 * and offset through getRotatedCropRect. viewModel.cropWidth and cropHeight hold the image size
 * after rotation and must be set before either sizing method reads them. Back and confirm both
 * hand cropPhotoResult back to the caller.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.annotation.SuppressLint
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.RotateTransformation
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setSize
import tv.solrozo.libraries.ui.photoview.OnLoadListener
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateCropPhotoFragmentBinding

/**
 * Screen fragment whose state (rotation, rotated size, result) lives in the view model, so the
 * methods here only read views and write that state.
 */
class CropPhotoFragment
    : BaseScreenFragment<CropPhotoArguments, CropPhotoViewModel, CropPhotoPresenter>() {

    // Set once in onCreateContentView; every requireBinding call in this class runs after that
    // point.
    @JvmField
    val bindingHolder = ViewBindingHolder<SolrozoCreateCropPhotoFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun addConfirmButton() {
        // Wrap-content params with right gravity and an 18dp margin place the button at the
        // trailing end of the navigation bar.
        val actionParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        actionParams.gravity = Gravity.RIGHT
        actionParams.rightMargin = DisplayUtils.dpToPx(requireContext(), 18f)
        val confirmButton = Button(requireContext()).apply {
            width = DisplayUtils.dpToPx(requireContext(), 62f)
            height = DisplayUtils.dpToPx(requireContext(), 30f)
            setTitleColor(resources.getColor(R.color.base_text_white))
            text = "确定"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setBackgroundColor(resources.getColor(R.color.base_red))
            setRoundCorners()
        }
        navigationBar.addViewWithListener(confirmButton, actionParams) {
            // If either the crop rect or the display rect is null, nothing is stored and the page
            // stays open.
            val cropBox = bindingHolder.requireBinding().photoImageView.attacher.getCropRect()
            cropBox ?: return@addViewWithListener
            val displayRect = bindingHolder.requireBinding().photoImageView.displayRect
            displayRect ?: return@addViewWithListener
            // Screen-to-image factor: cropWidth is the rotated image width and displayRect is the
            // rotated drawable on screen, e.g. 3000 / 500 gives 6, so a 100px box offset becomes
            // 600 image pixels.
            val scale = viewModel.cropWidth / (displayRect.width())
            viewModel.cropPhotoResult.cropRect = toCropRect(cropBox, displayRect, scale)
            // Rotation was already written to cropPhotoResult by the rotate button, so only the
            // rect is added here.
            PageNavigator.finishWithNavigator(navigator)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("移动和缩放")
        navigationBar.visibility = View.VISIBLE
        bindingHolder.setBinding(SolrozoCreateCropPhotoFragmentBinding.inflate(inflater, container, false))

        // Called after the binding is set because the confirm listener reads the image view
        // through bindingHolder.
        addConfirmButton()

        bindingHolder.requireBinding().rotateImageView.setDebouncedClickListener {
            // A null drawable means no load has finished yet, so the turn is refused rather than
            // changing the stored rotation.
            if (bindingHolder.requireBinding().photoImageView.drawable == null) {
                showToast("图片初始化失败，请稍后重试!")
                return@setDebouncedClickListener
            }
            // Rotation counts quarter turns and cycles 0, 1, 2, 3, 0.
            val rotate = (viewModel.cropPhotoResult.rotate + 1) % 4
            viewModel.cropPhotoResult.rotate = rotate
            // Clearing the saved rect makes getRotatedCropRect return null, so the next
            // layoutCropArea only resets the view instead of restoring an old crop.
            viewModel.arguments.cropRect = null
            // Odd quarter turns swap the sides: a 4000x3000 source at rotate 1 gives cropWidth
            // 3000 and cropHeight 4000.
            if (rotate == 1 || rotate == 3) {
                viewModel.cropWidth = viewModel.arguments.height
                viewModel.cropHeight = viewModel.arguments.width
            } else {
                viewModel.cropWidth = viewModel.arguments.width
                viewModel.cropHeight = viewModel.arguments.height
            }
            // The decode size is computed from the swapped dimensions, and the turn itself is
            // applied as a transformation on the reload.
            val dstSize = getTargetImageSize()
            glideWithFragment(this)
                .load(viewModel.arguments.uri)
                .override(dstSize.width, dstSize.height)
                .transform(RotateTransformation(rotate * 90f))
                .into(bindingHolder.requireBinding().photoImageView)
        }

        bindingHolder.requireBinding().photoImageView.maximumScale = 5f
        bindingHolder.requireBinding().photoImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Fires after every load, including reloads after a turn, so the crop box and zoom are
        // rebuilt each time.
        bindingHolder.requireBinding().photoImageView.setOnLoadListener(object : OnLoadListener {
            override fun onLoad() {
                layoutCropArea()
            }
        })

        // Deferred with post so that getTargetImageSize reads the container's laid-out width and
        // height rather than the zero sizes it has during inflation.
        bindingHolder.requireBinding().contentContainer.post {
            // Same side swap as the rotate button, but driven by whatever rotation cropPhotoResult
            // already holds.
            if (viewModel.cropPhotoResult.rotate == 1 || viewModel.cropPhotoResult.rotate == 3) {
                viewModel.cropWidth = viewModel.arguments.height
                viewModel.cropHeight = viewModel.arguments.width
            } else {
                viewModel.cropWidth = viewModel.arguments.width
                viewModel.cropHeight = viewModel.arguments.height
            }
            val dstSize = getTargetImageSize()
            glideWithFragment(this)
                .load(viewModel.arguments.uri)
                .override(dstSize.width, dstSize.height)
                .transform(RotateTransformation(viewModel.cropPhotoResult.rotate * 90f))
                .into(bindingHolder.requireBinding().photoImageView)
        }

        return bindingHolder.requireBinding().root
    }

    override fun handleBack(): Boolean {
        // Back also returns the result, carrying the current rotation and any rect set earlier.
        putResult(viewModel.cropPhotoResult)
        return super.handleBack()
    }

    // Fits the rotated image into the container without upscaling. For example, a 1080x1600
    // container and a 4000x3000 image give ratio 1.333, which exceeds 0.675, so the display is
    // 1080x810.
    private fun layoutCropArea() {
        val containerWidth = bindingHolder.requireBinding().contentContainer.width
        val containerHeight = bindingHolder.requireBinding().contentContainer.height
        val imageWidth = viewModel.cropWidth
        val imageHeight = viewModel.cropHeight
        var displayWidth: Double
        var displayHeight: Double
        val ratio = imageWidth.toDouble() / imageHeight
        if (imageWidth > containerWidth || imageHeight > containerHeight) {
            if (imageWidth <= containerWidth) {
                displayHeight = containerHeight.toDouble()
                displayWidth = containerHeight * ratio
            } else if (imageHeight <= containerHeight) {
                displayWidth = containerWidth.toDouble()
                displayHeight = containerWidth / ratio
            } else {
                if (ratio > (containerWidth.toDouble()) / containerHeight) {
                    displayWidth = (containerWidth).toDouble()
                    displayHeight = containerWidth / ratio
                } else {
                    displayHeight = (containerHeight).toDouble()
                    displayWidth = containerHeight * ratio
                }
            }
        } else {
            displayWidth = (imageWidth).toDouble()
            displayHeight = imageHeight.toDouble()
        }
        // Largest box of cropRatio that fits the displayed image; for cropRatio 1 and the 1080x810
        // display above, height limits it to 810x810.
        val cropRatio = viewModel.arguments.cropRatio
        var desiredWidth: Double
        var desiredHeight: Double
        if (ratio >= cropRatio) {
            desiredWidth = displayHeight * cropRatio
            desiredHeight = displayHeight
        } else {
            desiredWidth = displayWidth
            desiredHeight = displayWidth / cropRatio
        }
        bindingHolder.requireBinding().cropContainer.setSize(desiredWidth.toInt(), desiredHeight.toInt())
        // The box is centered in the container, matching where CENTER_INSIDE places the image.
        val left = (containerWidth - desiredWidth) / 2
        val top = (containerHeight - desiredHeight) / 2
        val right = left + desiredWidth
        val bottom = top + desiredHeight
        val cropBox = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        bindingHolder.requireBinding().photoImageView.cropRect = cropBox

        var cropRectF = getRotatedCropRect()
        // With no saved rect, the attacher is only refreshed and the image stays at its default
        // fit.
        cropRectF ?: run {
            bindingHolder.requireBinding().photoImageView.attacher.update()
            return
        }
        // 设置缩放值
        val minimumScale = bindingHolder.requireBinding().photoImageView.minimumScale
        val maximumScale = bindingHolder.requireBinding().photoImageView.maximumScale
        // Box width divided by the saved rect's width in display pixels. A rect 2000 image px wide
        // shows as 2000*1080/4000 = 540px, so an 810px box gives scale 1.5, then clamped to the
        // view's limits.
        val scale = (cropBox.width() / (cropRectF.width * displayWidth / imageWidth.toFloat()).toFloat())
            .coerceAtLeast(minimumScale).coerceAtMost(maximumScale)
        // 偏移像素
        val translateX = (0.5f * viewModel.cropWidth) - (cropRectF.left + cropRectF.right) * 0.5f
        val translateY = (0.5f * viewModel.cropHeight) - (cropRectF.top + cropRectF.bottom) * 0.5f
        // update comes first, then setScale, then postTranslate, which adds the offset converted
        // to screen pixels (500*1.5*0.27 = 202.5) on top of the matrix left by setScale, and
        // applyMatrix runs last.
        bindingHolder.requireBinding().photoImageView.attacher.update()
        bindingHolder.requireBinding().photoImageView.attacher.setScale(scale)
        bindingHolder.requireBinding().photoImageView.attacher.getSuppMatrix()
            .postTranslate(
                translateX * scale * displayWidth.toFloat() / imageWidth,
                translateY * scale * displayWidth.toFloat() / imageWidth,
            )
        bindingHolder.requireBinding().photoImageView.attacher.applyMatrix()
    }

    // Maps the stored crop rect into the coordinates of the rotated image.
    fun getRotatedCropRect(): CropPhotoArgumentsRect? {
        // Returns null when no rect was passed in. The turn is taken from arguments.rotate, and
        // cropWidth and cropHeight are already the rotated sizes.
        val cropRect = viewModel.arguments.cropRect ?: return null
        return when (viewModel.arguments.rotate) {
            // Quarter turn: for a 4000x3000 source, cropWidth is 3000, and rect (100, 200, 1100,
            // 700) becomes (2300, 100, 2800, 1100), so width and height swap.
            1 -> {
                CropPhotoArgumentsRect(
                    viewModel.cropWidth - cropRect.bottom,
                    cropRect.left,
                    (viewModel.cropWidth - cropRect.bottom) + cropRect.height,
                    cropRect.left + cropRect.width,
                )
            }
            // Half turn mirrors the rect on both axes, keeping its size.
            2 -> {
                CropPhotoArgumentsRect(
                    viewModel.cropWidth - cropRect.right,
                    viewModel.cropHeight - cropRect.bottom,
                    (viewModel.cropWidth - cropRect.right) + cropRect.width,
                    (viewModel.cropHeight - cropRect.bottom) + cropRect.height,
                )
            }
            // Three quarter turns: the source top becomes the left, and the distance from the
            // source right edge becomes the top.
            3 -> {
                CropPhotoArgumentsRect(
                    cropRect.top,
                    viewModel.cropHeight - cropRect.right,
                    cropRect.top + cropRect.height,
                    (viewModel.cropHeight - cropRect.right) + cropRect.width,
                )
            }
            else -> {
                cropRect
            }
        }
    }

    // Converts the on-screen crop box back into source image coordinates, undoing the rotation.
    fun toCropRect(cropBox: RectF, displayRect: RectF, scale: Float): CropPhotoArgumentsRect {
        // Each branch measures the box from the display edge where the source image's origin lands
        // after the turn, then multiplies by scale; toInt truncates toward zero.
        return when (viewModel.cropPhotoResult.rotate) {
            1 -> {
                // Example with displayRect (0, 0, 500, 666), box (100, 200, 400, 500) and scale 6
                // gives (1200, 600, 3000, 2400), a 300x300 box becoming 1800x1800 source pixels.
                CropPhotoArgumentsRect(
                    ((cropBox.top - displayRect.top) * scale).toInt(),
                    ((displayRect.right - cropBox.right) * scale).toInt(),
                    ((cropBox.top - displayRect.top + cropBox.height()) * scale).toInt(),
                    ((displayRect.right - cropBox.right + cropBox.width()) * scale).toInt(),
                )
            }
            2 -> {
                CropPhotoArgumentsRect(
                    ((displayRect.right - cropBox.right) * scale).toInt(),
                    ((displayRect.bottom - cropBox.bottom) * scale).toInt(),
                    ((displayRect.right - cropBox.right + cropBox.width()) * scale).toInt(),
                    ((displayRect.bottom - cropBox.bottom + cropBox.height()) * scale).toInt(),
                )
            }
            3 -> {
                CropPhotoArgumentsRect(
                    ((displayRect.bottom - cropBox.bottom) * scale).toInt(),
                    ((cropBox.left - displayRect.left) * scale).toInt(),
                    ((displayRect.bottom - cropBox.bottom + cropBox.height()) * scale).toInt(),
                    ((cropBox.left - displayRect.left + cropBox.width()) * scale).toInt(),
                )
            }
            else -> {
                // No turn: a plain offset from the display origin, scaled.
                CropPhotoArgumentsRect(
                    ((cropBox.left - displayRect.left) * scale).toInt(),
                    ((cropBox.top - displayRect.top) * scale).toInt(),
                    ((cropBox.left - displayRect.left + cropBox.width()) * scale).toInt(),
                    ((cropBox.top - displayRect.top + cropBox.height()) * scale).toInt(),
                )
            }
        }
    }

    // Decode size that fits the rotated image into the container while keeping its ratio, rounded
    // with rint. For example, an 800x3000 image in a 1080x1600 container gives 427x1600.
    fun getTargetImageSize(): Size {
        val containerWidth = bindingHolder.requireBinding().contentContainer.width
        val containerHeight = bindingHolder.requireBinding().contentContainer.height
        val imageWidth = viewModel.cropWidth
        val imageHeight = viewModel.cropHeight
        val ratio = imageWidth.toDouble() / imageHeight
        var dstSize: Size
        dstSize = if (imageWidth <= containerWidth && imageHeight <= containerHeight) {
            Size(imageWidth, imageHeight)
        } else if (imageWidth <= containerWidth) {
            Size(Math.rint(containerHeight * ratio).toInt(), containerHeight)
        } else if (imageHeight <= containerHeight) {
            Size(containerWidth, Math.rint(containerWidth / ratio).toInt())
        } else {
            if (ratio > containerWidth.toDouble() / containerHeight) {
                Size(containerWidth, Math.rint(containerWidth.toDouble() / ratio).toInt())
            } else {
                Size(Math.rint(containerHeight * ratio).toInt(), containerHeight)
            }
        }
        // Guard so the result never exceeds the image on both axes at once, which keeps Glide from
        // upscaling small images.
        if (dstSize.width > imageWidth && dstSize.height > imageHeight) {
            dstSize = Size(imageWidth, imageHeight)
        }
        return dstSize
    }

}
