package tv.solrozo.modules.solrozo.scene

import java.io.File
import tv.solrozo.modules.solrozo.create.components.VideoTranscoder

/**
 * Compresses an uploaded material video into the temp file, reporting progress as a 0..1
 * fraction of the duration, then moves it to the presenter's outputPath. Failures are thrown to
 * the caller; completeCallback runs only after success.
 */
class GenerateSceneVideoUseCase(private val presenter: UploadCropVideoPresenter) {

    suspend fun invoke(
        inputPath: String,
        tempPath: String,
        duration: Double,
        completeCallback: () -> Unit,
        callback: (Float) -> Unit
    ) {
        val tempFile = File(tempPath)
        VideoTranscoder(File(inputPath), tempFile, progressCallback = { seconds ->
            // An unknown (non-positive) duration reports no progress.
            if (duration > 0) {
                callback((seconds / duration).coerceIn(0.0, 1.0).toFloat())
            }
        }).startAndAwait()
        val outputFile = File(presenter.viewModel.outputPath)
        outputFile.delete()
        if (!tempFile.renameTo(outputFile)) {
            tempFile.copyTo(outputFile, true)
            tempFile.delete()
        }
        callback(1f)
        completeCallback()
    }
}
