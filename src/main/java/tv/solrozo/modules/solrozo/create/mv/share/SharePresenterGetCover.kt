/*
 * Decodes the first frame of the video at workUri on the IO dispatcher and stores it in
 * viewModel.bitmap, then reports the result through callback, where null means success. The frame
 * and the decoder are released in finally blocks, so their native resources are freed even when
 * prepare or the frame read throws, and any throwable is passed to callback.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.solrozo.components.utils.toPathString
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

/**
 * 获取封面
 */
suspend fun SharePresenter.getCover(callback: (Throwable?) -> Unit, workUri: Uri) {

    try {

        // 切换到IO线程执行解码，避免阻塞主线程。
        withContext(Dispatchers.IO) {

            val decoder =
                FFMpegVideoDecoder().init(workUri.toPathString())
            try {
                decoder.prepare()

                // 获取第一帧图片并显示
                val frame = decoder.nextFrame
                // When the decoder yields no frame, bitmap stays unchanged and callback still
                // receives null.
                if (frame != null) {
                    try {
                        val androidBitmap = frame.image
                        viewModel.bitmap = null
                        viewModel.bitmap = androidBitmap
                    } finally {
                        frame.destroy()
                        frame.__destroy__()
                    }
                }
            } finally {
                decoder.stop()
                decoder.__destroy__()
            }
        }

        callback(null)

    } catch (e: Throwable) {

        callback(e)

    }

}
