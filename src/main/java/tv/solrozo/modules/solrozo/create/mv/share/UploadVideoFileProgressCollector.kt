package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class UploadVideoFileProgressCollector(private val presenter: SharePresenter) : FlowCollector<Double> {
    // Upload progress fills the last 20 percent of the overall progress; it never moves backwards
    suspend fun updateProgress(value: Double) {
        val currentValue = presenter.viewModel.progress.value ?: 0
        // Upload fraction 0.0 to 1.0 maps to 80 to 100, e.g. 0.5 gives 90.
        val newValue = (80 + value * 0.2 * 100).roundToInt()
        // Values at or below the current progress are dropped.
        if (newValue > currentValue) {
            presenter.viewModel.progress.postValue(newValue)
        }
    }

    override suspend fun emit(value: Double) {
        updateProgress(value)
    }
}
