/*
 * Loads the video list for the local video fragment and links its view model to the selection data
 * scoped to ChooseMaterialFragment. load first serves the list this view model already holds.
 * Otherwise it shows the activity-wide cache at once and still runs a MediaManager scan, which
 * refills both caches.
 */
package tv.solrozo.main.create.choosematerial.local

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.Result
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.model.ChooseMaterialLocalDataViewModel
import tv.solrozo.main.create.choosematerial.ChooseMaterialData
import tv.solrozo.main.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.main.io.MediaFile
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.io.UpdatedMediaFile

public class ChooseMaterialLocalVideoPresenter : BasePresenter<NoneArguments, ChooseMaterialLocalVideoViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent screen's scope is shared, so selections made here are the ones
        // ChooseMaterialFragment sees. This must run before the fragment reads the lateinit
        // chooseMaterialData.
        viewModel.chooseMaterialData = scopedDataStoreManager
                .getScopedData(scopeId(ChooseMaterialFragment::class.java),
                        ChooseMaterialData::class.java)
    }


    fun load(callback: (Result<List<MediaFile>, Throwable>) -> Unit, updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit) {
        // Once this view model holds a list, load answers at once with it and starts no scan, so
        // updateCallback never fires on this path.
        if (viewModel.mediaFiles.isNotEmpty()) {
            callback(Result(viewModel.mediaFiles))
        } else {

            val localDataViewModel = ViewModelProvider(requireActivity())
                    .get(ChooseMaterialLocalDataViewModel::class.java)

            // The activity-scoped cache outlives this screen. Its list is shown right away, but
            // the scan below still runs, so the callback may fire twice.
            if (localDataViewModel.videos.isNotEmpty()) {
                viewModel.mediaFiles = localDataViewModel.videos
                callback(Result(viewModel.mediaFiles))
            }
            MediaManager.getVideos(requireActivity(),
                    {
                        try {
                            // On success both caches take the new list; on failure the throwable
                            // goes to the callback and both caches keep their old lists.
                            val list = it.get()
                            localDataViewModel.videos = list
                            viewModel.mediaFiles = list
                            callback(Result(localDataViewModel.videos))
                        } catch (e: Throwable) {
                            callback(Result(e))
                        }
                    }, updateCallback)
        }
    }
}
