/*
 * Handles the upload's outcome when invoked: a null throwable builds RenderWorkData and then posts
 * Succeed, and any other throwable posts Failed.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri
import tv.solrozo.components.utils.UrlUtils
import java.io.File

internal class UploadCompletion(
    private val file: File,
    private val presenter: ShareGalleryPresenter,
    private val targetPath: String,
    private val md5: String
) {
    operator fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            val uri = Uri.fromFile(file)
            // Duration is divided by 1000.0, so 15000 becomes 15.0. Width and height come from the
            // presenter's preview argument set.
            presenter.viewModel.renderWorkData = RenderWorkData(
                uri,
                UrlUtils.toOriginUrl(targetPath),
                duration = presenter.viewModel.arguments.duration / 1000.0,
                width = presenter.previewUtils.argumentSet.getWidth().value,
                height = presenter.previewUtils.argumentSet.getHeight().value,
                file.length(),
                targetPath,
                md5
            )
            // Succeed is posted only inside getCover's callback, so observers see it after the
            // cover step for this uri.
            presenter.getCover(uri) {
                presenter.viewModel.encodingState.postValue(EncodingState.Succeed)
            }
        } else {
            presenter.viewModel.encodingState.postValue(EncodingState.Failed)
        }
    }
}
