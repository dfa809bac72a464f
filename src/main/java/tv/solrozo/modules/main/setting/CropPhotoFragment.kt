/*
 * Lets the user pan and zoom a photo behind a fixed crop frame, then saves the framed region as a
 * JPEG. Once the photo loads, updateCropRect sizes and centers the frame from the photo size, the
 * container size and cropRatio. The confirm button maps that frame back to source pixels, decodes
 * only that region and stores the saved path in viewModel.editMyInfoScopedData, so that field must
 * be set before confirm is tapped.
 */
package tv.solrozo.modules.main.setting

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.R
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.photoview.OnLoadListener
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setSize
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.modules.main.databinding.MainMineCropPhotoFragmentBinding
import java.io.File

class CropPhotoFragment : BaseScreenFragment<CropPhotoArguments, CropPhotoViewModel, CropPhotoPresenter>() {

    private val bindingHolder = ViewBindingHolder<MainMineCropPhotoFragmentBinding>(this)

    /**
     * Adds the confirm button to the right of the toolbar. Its click runs the crop-and-save
     * coroutine in viewModelScope, and finally hides the loading indicator on every exit,
     * including the early returns.
     */
    @SuppressLint("SetTextI18n")
    private fun initNavigationRightButton() {
        val layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.RIGHT
        layoutParams.rightMargin = DisplayUtils.dpToPx(requireContext(), 18f)

        val button = Button(requireContext())
        button.width = DisplayUtils.dpToPx(requireContext(), 62f)
        button.height = DisplayUtils.dpToPx(requireContext(), 30f)
        button.titleColor = resources.getColor(R.color.base_text_white)
        button.text = "确定"
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        button.setBackgroundColor(resources.getColor(R.color.base_red))
        button.setRoundCorners()

        navigationBar.addViewWithListener(button, layoutParams) {
            viewModel.viewModelScope.launch {
                try {
                    showLoading()

                    // Without a crop frame or display rect, the coroutine ends with no message.
                    val cropRect = bindingHolder.requireBinding().photoImageView.getAttacher().getCropRect() ?: return@launch
                    val displayRect = bindingHolder.requireBinding().photoImageView.getDisplayRect() ?: return@launch

                    // Ratio between source image pixels and displayed pixels
                    val scale = viewModel.arguments.width.toFloat() / displayRect.width()

                    // Copies the Uri to a local file so that the region decoder reads a plain file
                    // stream; the same file name is used on every confirm.
                    val localFile = File(FileManager.tempDir, "mine_background.jpg")
                    MediaManager.exportToFileSuspend(requireContext(), viewModel.arguments.uri, localFile)

                    // Frame edges are taken relative to the displayed image and scaled to source
                    // pixels. For example, a width of 3000 shown 1080 wide gives a scale of about
                    // 2.78, so an edge 180 px inside the image maps to pixel 500. Only the
                    // horizontal ratio is used for both axes.
                    val left = ((cropRect.left - displayRect.left) * scale).toInt()
                    val top = ((cropRect.top - displayRect.top) * scale).toInt()
                    val right = ((cropRect.left - displayRect.left + cropRect.width()) * scale).toInt()
                    val bottom = ((cropRect.top - displayRect.top + cropRect.height()) * scale).toInt()

                    // A null decoder and a failed decode both end in the toast. The return is
                    // non-local, use still closes the stream, and finally still runs.
                    localFile.inputStream().use { stream ->
                        val decoder = BitmapRegionDecoder.newInstance(stream, false)
                        val bitmap = decoder?.decodeRegion(Rect(left, top, right, bottom), BitmapFactory.Options())
                        if (bitmap == null) {
                            showToast("图片截取失败")
                            return@launch
                        }

                        val file = File(FileManager.tempDir, "mine_background_crop.jpg")
                        ImageUtils.saveBitmapSuspend(bitmap, file, 90, Bitmap.CompressFormat.JPEG)
                        // editMyInfoScopedData is lateinit. If it was never assigned, this line
                        // throws, the catch passes the error to showError, and the page stays
                        // open.
                        viewModel.editMyInfoScopedData.backgroundLocalPath = file.absolutePath

                        PageNavigator.finishWithNavigator(navigator)
                    }
                } catch (e: Throwable) {
                    showError(e)
                } finally {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Fits the photo inside the container while keeping its aspect ratio, then trims one side to
     * cropRatio. Example: a 1080x1500 container and a 3000x2000 photo (ratio 1.5) exceed both
     * limits; 1.5 > 0.72, so the fit is 1080x720.
     */
    private fun updateCropRect() {
        val containerWidth = bindingHolder.requireBinding().contentContainer.width
        val containerHeight = bindingHolder.requireBinding().contentContainer.height

        val photoWidth = viewModel.arguments.width
        val photoHeight = viewModel.arguments.height
        var cropWidth = photoWidth.toDouble()
        var cropHeight = photoHeight.toDouble()
        val aspectRatio = cropWidth / cropHeight

        // Fit the photo into the container, keeping its aspect ratio
        if (photoWidth > containerWidth || photoHeight > containerHeight) {
            if (photoWidth > containerWidth && photoHeight > containerHeight) {
                cropWidth = containerWidth.toDouble()
                cropHeight = containerHeight.toDouble()
                if (aspectRatio > containerWidth.toDouble() / containerHeight.toDouble()) {
                    cropHeight = cropWidth / aspectRatio
                } else {
                    cropWidth = cropHeight * aspectRatio
                }
            } else if (photoWidth > containerWidth) {
                cropWidth = containerWidth.toDouble()
                cropHeight = cropWidth / aspectRatio
            } else {
                cropHeight = containerHeight.toDouble()
                cropWidth = cropHeight * aspectRatio
            }
        }

        // Shrink one side so the crop area matches the requested ratio
        if (aspectRatio >= viewModel.arguments.cropRatio) {
            // Continuing the example with cropRatio 1.0: 1.5 >= 1.0, so the width drops to 720 and
            // the frame becomes 720x720.
            cropWidth = cropHeight * viewModel.arguments.cropRatio
        } else {
            cropHeight = cropWidth / viewModel.arguments.cropRatio
        }

        bindingHolder.requireBinding().cropContainer.setSize(cropWidth.toInt(), cropHeight.toInt())

        // Centers the frame in the container: (1080-720)/2 = 180 and (1500-720)/2 = 390 in the
        // example.
        val left = (containerWidth - cropWidth) / 2
        val top = (containerHeight - cropHeight) / 2

        val cropRect = RectF(left.toFloat(), top.toFloat(), (left + cropWidth).toFloat(), (top + cropHeight).toFloat())
        bindingHolder.requireBinding().photoImageView.setCropRect(cropRect)
        bindingHolder.requireBinding().photoImageView.attacher.update()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle("移动和缩放")
        bindingHolder.setBinding(MainMineCropPhotoFragmentBinding.inflate(inflater, container, false))
        initNavigationRightButton()

        // CENTER_INSIDE only shrinks an image larger than the view, which matches updateCropRect
        // leaving a photo that already fits at its own size.
        bindingHolder.requireBinding().photoImageView.setMaximumScale(5f)
        bindingHolder.requireBinding().photoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        // The frame depends on the container's measured size, so it is computed after the photo
        // loads.
        bindingHolder.requireBinding().photoImageView.setOnLoadListener(object: OnLoadListener {
            override fun onLoad() {
                updateCropRect()
            }
        })

        // Posted rather than started inline, so the load and its onLoad callback come after the
        // current pass instead of during view creation.
        bindingHolder.requireBinding().contentContainer.post {
            glideWithFragment().load(viewModel.arguments.uri).into(bindingHolder.requireBinding().photoImageView)
        }
        return bindingHolder.requireBinding().root
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }
}
