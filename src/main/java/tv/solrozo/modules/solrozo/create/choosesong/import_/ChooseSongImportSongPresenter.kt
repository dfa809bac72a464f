/*
 * Supplies the import screen's song list and opens the crop screen for a chosen song. Songs come
 * from the view model if it has any, otherwise from an activity-scoped shared view model, and
 * otherwise from a full media scan whose result fills both caches.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.components.ui.ChooseMaterialLocalDataViewModel

class ChooseSongImportSongPresenter:
    BasePresenter<ChooseSongImportSongArguments, ChooseSongImportSongViewModel>() {

    fun cropAudio(it: MediaFile) {
        launchWithLoading {
            PageNavigator.openFragmentIn(navigator, ChooseSongImportSongCropFragment::class.java, ChooseSongImportSongCropArguments(it))
        }
    }

    fun loadMediaFiles(callback: (Result<List<MediaFile>, Throwable>) -> Unit, updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit) {
        if (viewModel.songs.isNotEmpty()) {
            callback(Result(viewModel.songs))
            return
        }
        // This view model is scoped to the activity, so other screens in the same activity share
        // the scanned documents.
        val localData = ViewModelProvider(activity)[ChooseMaterialLocalDataViewModel::class.java]
        if (localData.documents.isNotEmpty()) {
            viewModel.songs = localData.documents
            callback(Result(viewModel.songs))
            return
        }
        // If the fragment has no activity, this returns without calling either callback, and a
        // failure thrown by it.get() is passed on as an error result.
        MediaManager.scanAllMediaAsync(fragment?.activity ?:return, {

            try {
                localData.documents = it.get()
                viewModel.songs = it.get()
                callback(Result(localData.documents))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }, updateCallback)
    }

}
