/*
 * Marks encoding as Failed by posting to the presenter's view model state.
 */
package tv.solrozo.modules.solrozo.create.mv.share

fun uploadVideoFileFailure(presenter: ShareActivityPresenter) {
    presenter.viewModel.encodingState.postValue(EncodingState.Failed)
}
