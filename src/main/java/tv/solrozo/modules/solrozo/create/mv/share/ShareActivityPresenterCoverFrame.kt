/*
 * Decodes the first frame of the work's video and stores its image as the view model's thumbnail.
 * The frame and the decoder are each released in finally blocks, so both are freed even when
 * decoding throws.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri
import tv.solrozo.components.utils.toPathString
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

internal fun ShareActivityPresenter.extractCoverFrame(workUri: Uri) {
    val previewDecoder = FFMpegVideoDecoder()
    try {
        previewDecoder
            .init(workUri.toPathString())
            .prepare()

        val previewFrame = previewDecoder.getNextFrame()
        if (previewFrame != null) {
            try {
                // Clearing the thumbnail first means a failing getImage leaves it null rather than
                // showing the previous image.
                viewModel.thumbnail = null
                viewModel.thumbnail = previewFrame.getImage()
            } finally {
                previewFrame.destroy()
                previewFrame.__destroy__()
            }
        }
    } finally {
        previewDecoder.stop()
        previewDecoder.__destroy__()
    }
}
