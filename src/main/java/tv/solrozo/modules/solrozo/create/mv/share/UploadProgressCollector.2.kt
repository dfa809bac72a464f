/*
 * Maps upload progress onto the bar from 80 upward and never moves the bar backward.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

internal class UploadProgressCollector(private val presenter: ShareGalleryPresenter) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        val current = presenter.viewModel.progress.value ?: 0
        // Adds 20 points per unit of value to 80, so 0.5 gives 90.
        val newProgress = (80 + value * 0.2 * 100).roundToInt()
        if (newProgress > current) {
            presenter.viewModel.progress.postValue(newProgress)
        }
    }
}
