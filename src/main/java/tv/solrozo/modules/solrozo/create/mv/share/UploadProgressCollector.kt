/*
 * Collects upload progress fractions from a flow and maps them onto 80 to 100 of the shared
 * progress value, posting only increases.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

internal class UploadProgressCollector(private val presenter: ShareActivityPresenter) :
    FlowCollector<Double> {
    suspend fun updateProgress(progress: Double) {
        val lastProgress = presenter.viewModel.progressLiveData.value ?: 0
        // Example: progress 0.5 becomes 0.5 * 20 + 80 = 90.
        val p = (progress * 0.2 * 100 + 80).roundToInt()

        if (p > lastProgress) {
            presenter.viewModel.progressLiveData.postValue(p)
        }
    }

    override suspend fun emit(value: Double) {
        updateProgress(value)
    }
}
