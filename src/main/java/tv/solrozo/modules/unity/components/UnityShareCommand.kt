/*
 * Loads the image at the given path twice, as a main image and a thumbnail, compresses both to
 * JPEG bytes and passes them to WXApiManager.shareImage for the Session scene, then reports a
 * UnityShareResult with success set to true through the callback. The work runs on
 * Dispatchers.Default in a scope created per call, so executeModel returns at once. The lambda it
 * returns cancels that scope. The flags mark the worker as exclusive and as not retryable,
 * cacheable or foreground.
 */
package tv.solrozo.modules.unity.components

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result
import tv.solrozo.components.social.ImageShareData
import tv.solrozo.components.social.WXApiManager
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.libraries.utils.ImageUtils
import kotlin.reflect.KClass

class UnityShareCommand: AsyncModelWorker<UnityShareData, UnityShareResult>() {

    private fun CoroutineScope.cancelScopeOnError(e: Throwable) {
        cancel(CancellationException(null, e))
    }

    override fun isRetryable(): Boolean = false

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = true

    override fun paramClass(): KClass<UnityShareData> = UnityShareData::class

    override fun executeModel(
        param: UnityShareData,
        callback: (Result<UnityShareResult, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        // Each call gets its own scope, so cancelling one call leaves other calls running.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            // Both bitmaps come from the same path: this one with 800 passed to loadScaledBitmap,
            // the thumbnail below with 100.
            val bitmap = ImageUtils.loadScaledBitmap(param.path, 800)
            val imageData = compressToJpeg(bitmap)

            val thumbBitmap = ImageUtils.loadScaledBitmap(param.path, 100)
            val thumbData = compressToJpeg(thumbBitmap)

            WXApiManager.shareImage(
                ImageShareData(
                    imageData = imageData,
                    thumbData = thumbData,
                    scene = WXShareScene.Session
                )
            ) { }
            callback(Result(UnityShareResult(success = true)))
        }
        // Cancellation wraps the given cause in a CancellationException; steps already running may
        // still finish.
        return { cause -> scope.cancelScopeOnError(cause) }
    }

    /**
     * Encodes at JPEG quality 95 of 100 into memory; use closes the stream after its bytes are
     * copied.
     */
    private fun compressToJpeg(bitmap: Bitmap): ByteArray {
        return ByteArrayOutputStream().use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
            outputStream.toByteArray()
        }
    }
}
