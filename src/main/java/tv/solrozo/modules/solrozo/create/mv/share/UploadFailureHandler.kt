/*
 * Marks encoding as failed on any upload error, whatever the throwable holds.
 */
package tv.solrozo.modules.solrozo.create.mv.share

internal class UploadFailureHandler(private val presenter: ShareGalleryPresenter) {
    operator fun invoke(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        presenter.viewModel.encodingState.postValue(EncodingState.Failed)
    }
}
