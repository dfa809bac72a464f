/*
 * Renders a share image asynchronously from the request's path, user icon, user name, description
 * and background. It saves the image as a temporary JPEG file and reports that file's absolute
 * path. The work runs in a new coroutine scope on the default dispatcher, and the file write moves
 * to the IO dispatcher. Failures, including a null bitmap, reach the callback as an error result
 * and are not thrown. The function returned to the caller cancels the scope.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result
import tv.solrozo.libraries.utils.ImageUtils

/**
 * 获取分享图片
 */
class UnityGetShareBitmapCommand: AsyncModelWorker<UnityGetShareDataData,UnityGetShareDataResult>() {
    override fun paramClass(): KClass<UnityGetShareDataData> = UnityGetShareDataData::class

    override fun isRetryable(): Boolean = false

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = true

    override fun executeModel(
        param: UnityGetShareDataData,
        callback: (Result<UnityGetShareDataResult, Throwable>) -> Unit
    ): (Throwable?) -> Unit {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            try {
                val bitmap = ShareUtils.getShareBitmap(
                    param.path,
                    param.user_icon,
                    param.user_name,
                    param.desc,
                    param.background
                )
                // A null bitmap becomes an exception, so the catch below reports it as a failure.
                if (bitmap == null) {
                    throw RuntimeException("报错了")
                }
                val tempFile = FileManager.newTempFileWithExt("jpeg")
                withContext(Dispatchers.IO) {
                    ImageUtils.saveJpeg(bitmap, tempFile)
                }
                callback(Result(UnityGetShareDataResult(tempFile.absolutePath)))
            } catch (ex: Throwable) {
                callback(Result(ex))
            }
        }
        // Cancelling passes the given error as the cause of the CancellationException.
        return fun(err: Throwable?) {
            scope.cancel(CancellationException(null, err))
        }
    }
}
