/*
 * Finishes a video upload: with no error it stores the file's URI, origin URL, size, dimensions
 * and checksum as renderWorkData and then requests a cover; with an error it posts Failed.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri
import java.io.File
import tv.solrozo.components.utils.UrlUtils

fun uploadVideoFileCompletion(
    file: File,
    presenter: ShareActivityPresenter,
    targetPath: String,
    md5: String,
    e: Throwable?,
) {
    if (e == null) {
        val uri = Uri.fromFile(file)
        presenter.viewModel.renderWorkData = RenderWorkData(
            uri,
            UrlUtils.toOriginUrl(targetPath),
            duration = presenter.viewModel.arguments.duration / 1e3,
            width = presenter.previewUtils.argumentSet.getWidth().value,
            height = presenter.previewUtils.argumentSet.getHeight().value,
            file.length(),
            targetPath,
            md5,
        )

        // Succeed is posted only inside the getCover callback, not directly here.
        presenter.getCover(uri) {
            presenter.viewModel.encodingState.postValue(EncodingState.Succeed)
        }
    } else {
        presenter.viewModel.encodingState.postValue(EncodingState.Failed)
    }
}
