/*
 * Supplies the video list to the import screen from three sources in turn: the screen's own view
 * model, a list cached in an activity-scoped ChooseMaterialLocalDataViewModel, and a fresh scan by
 * MediaManager.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.components.ui.ChooseMaterialLocalDataViewModel

class ChooseSongImportVideoPresenter : BasePresenter<ChooseSongImportVideoArguments, ChooseSongImportVideoViewModel>() {

    /**
     * When the screen's list is already filled, it is returned at once. Otherwise callback can run
     * twice: first with the activity cache, then with the scan result, which also replaces that
     * cache. Scan failures reach callback as a failed Result, and updateCallback is passed to the
     * scan unchanged.
     */
    fun loadMediaFiles(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit,
    ) {
        if (viewModel.mediaFiles.isNotEmpty()) {
            callback(Result(viewModel.mediaFiles))
            return
        }

        val chooseMediaLocalDataViewModel = ViewModelProvider(activity)[ChooseMaterialLocalDataViewModel::class.java]

        if (chooseMediaLocalDataViewModel.videos.isNotEmpty()) {
            viewModel.mediaFiles.clear()
            viewModel.mediaFiles.addAll(chooseMediaLocalDataViewModel.videos)
            callback(Result(viewModel.mediaFiles))
        }

        // With no attached activity nothing is scanned, leaving only the cached list if there was
        // one.
        val context = fragment?.activity ?: return
        MediaManager.scanVideosAsync(
            context,
            { result: Result<List<MediaFile>, Throwable> ->
                try {
                    val mediaFiles = result.get()
                    chooseMediaLocalDataViewModel.videos = mediaFiles
                    viewModel.mediaFiles.clear()
                    viewModel.mediaFiles.addAll(mediaFiles)
                    callback(Result(chooseMediaLocalDataViewModel.videos))
                } catch (t: Throwable) {
                    callback(Result(t))
                }
            },
            updateCallback
        )

    }

}
