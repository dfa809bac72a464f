/*
 * Opens the work at workUri with an FFmpeg decoder and sets only the first decoded frame's image
 * as the view model's thumbnail. The decoder is stopped and released in finally, even when prepare
 * or decoding throws.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri
import tv.solrozo.components.utils.toPathString
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

internal fun decodeCoverFrame(presenter: ShareGalleryPresenter, workUri: Uri) {
    val decoder = FFMpegVideoDecoder().init(workUri.toPathString())

    try {
        decoder.prepare()

        val frame = decoder.nextFrame
        // A null first frame leaves the existing thumbnail as it was.
        if (frame != null) {
            // Clear the old thumbnail before setting the new frame's image
            presenter.viewModel.thumbnail = null
            presenter.viewModel.thumbnail = frame.image
            frame.destroy()
            frame.__destroy__()
        }
    } finally {
        decoder.stop()

        decoder.__destroy__()
    }
}
