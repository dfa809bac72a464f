/*
 * Posts Failed to the shared view model's encoding state when an upload fails.
 */
package tv.solrozo.modules.solrozo.create.mv.share

class UploadVideoFileFailureHandler(private val presenter: SharePresenter) {
    fun onFailure() {
        presenter.viewModel.encodingState.postValue(EncodingState.Failed)
    }
}
