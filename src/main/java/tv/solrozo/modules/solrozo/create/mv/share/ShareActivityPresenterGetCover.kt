/*
 * Extracts the cover off the main thread, then passes null on success or the caught error to the
 * callback.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareActivityPresenter.getCover(callback: (Throwable?) -> Unit, workUri: Uri) = try {
    withContext(Dispatchers.Default) {
        extractCoverFrame(workUri)
    }

    callback(null)
} catch (ex: Throwable) {
    callback(ex)
}
