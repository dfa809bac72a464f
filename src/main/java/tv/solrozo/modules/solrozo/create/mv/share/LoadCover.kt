package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Decodes the cover off the caller's thread, then reports null on success or the error
internal suspend fun loadCover(
    callback: (Throwable?) -> Unit,
    workUri: Uri,
    presenter: ShareGalleryPresenter
) {
    try {
        withContext(Dispatchers.IO) {
            decodeCoverFrame(presenter, workUri)
        }
    } catch (throwable: Throwable) {
        callback(throwable)
        return
    }

    // Runs only when decoding succeeded; if the callback itself throws, it is called a second time
    // with that error.
    try {
        callback(null)
    } catch (throwable: Throwable) {
        callback(throwable)
    }
}
