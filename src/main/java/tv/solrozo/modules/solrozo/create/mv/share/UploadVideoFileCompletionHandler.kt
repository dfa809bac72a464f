/*
 * Handles upload completion: an error posts Failed; otherwise it records render work data from the
 * file, target path, duration, preview size, file length and md5, then requests a cover.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri
import tv.solrozo.components.utils.UrlUtils
import java.io.File

class UploadVideoFileCompletionHandler(private val file: File, private val presenter: SharePresenter, private val targetPath: String, private val md5: String) {
    fun onCompletion(e: Throwable?) {
        if (e != null) {
            presenter.viewModel.encodingState.postValue(EncodingState.Failed)
        } else {
            val uri = Uri.fromFile(file)
            // Duration is divided by 1000.0, so 2500 gives 2.5.
            presenter.viewModel.renderWorkData = RenderWorkData(
                uri,
                UrlUtils.toOriginUrl(targetPath),
                presenter.viewModel.arguments.duration / 1000.0,
                presenter.previewUtils.argumentSet.getWidth().value,
                presenter.previewUtils.argumentSet.getHeight().value,
                file.length(),
                targetPath,
                md5
            )
            // Succeed is posted only once the cover callback runs.
            presenter.getCover(uri) {
                presenter.viewModel.encodingState.postValue(EncodingState.Succeed)
            }
        }
    }
}
