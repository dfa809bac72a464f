/*
 * Supplies the local photo screen with its shared selection state and its photo list. onCreate
 * binds viewModel.chooseMaterialData to data scoped to the parent ChooseMaterialFragment. The
 * fragment reads that property, so onCreate must run first. loadPhotos first answers from the
 * screen's own list, then from an activity-wide cache. After that it rescans and writes the scan
 * result to both places.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.components.ui.ChooseMaterialLocalDataViewModel
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialFragment

class ChooseMaterialLocalPhotoPresenter : BasePresenter<NoneArguments, ChooseMaterialLocalPhotoViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data shared within the scope of the parent ChooseMaterialFragment
        val scopeKey = getScopedDataStoreManager().scopeIdManager.getScopeId(ChooseMaterialFragment::class.java)
            ?: throw RuntimeException("getScopedData:${ChooseMaterialFragment::class.java}, ${ChooseMaterialData::class.java}")
        viewModel.chooseMaterialData = getScopedDataStoreManager().getOrCreate(scopeKey, ChooseMaterialData::class.java)
    }

    fun loadPhotos(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit,
    ) {
        // A non-empty list returns at once with no rescan, so updateCallback is never called. An
        // empty scan result leaves the list empty, so the next call rescans.
        if (viewModel.mediaFiles.isNotEmpty()) {
            callback(Result(viewModel.mediaFiles))
            return
        }
        val localDataViewModel = ViewModelProvider(activity).get(ChooseMaterialLocalDataViewModel::class.java)
        // Show the activity-wide cached photos first, then rescan
        if (localDataViewModel.photos.isNotEmpty()) {
            // The screen shares the cached list object rather than holding its own copy.
            viewModel.mediaFiles = localDataViewModel.photos
            callback(Result(viewModel.mediaFiles))
        }

        // The callback can therefore fire twice, first with the cache and then with the scan. On a
        // scan failure it receives the error, and the cached list stays in place.
        MediaManager.scanPhotosAsync(activity, {
            runCatching {
                val photos = it.getOrThrow()
                localDataViewModel.photos = photos
                viewModel.mediaFiles = photos
                callback(Result(localDataViewModel.photos))
            }.onFailure {
                callback(Result(it))
            }
        }, updateCallback)
    }
}
