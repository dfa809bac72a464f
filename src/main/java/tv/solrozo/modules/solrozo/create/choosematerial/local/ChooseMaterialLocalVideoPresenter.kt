/*
 * Loads local videos for the chooser screen and binds it to the selection data of the enclosing
 * choose-material flow. onCreate must run first, because it fills viewModel.chooseMaterialData,
 * which the fragment reads on every click. loadMedia serves a cached list when it can and
 * otherwise scans, keeping both the screen and activity caches up to date.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.components.ui.ChooseMaterialLocalDataViewModel
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialFragment

class ChooseMaterialLocalVideoPresenter : BasePresenter<NoneArguments, ChooseMaterialLocalVideoViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing scope id for ChooseMaterialFragment fails fast with a RuntimeException.
        val scopeKey = scopedDataStoreManager.scopeIdManager.getScopeId(ChooseMaterialFragment::class.java)
            ?: throw RuntimeException("getScopedData:${ChooseMaterialFragment::class.java}, ${ChooseMaterialData::class.java}")
        // getOrCreate under the parent's scope key, so every screen in that scope works on the
        // same ChooseMaterialData instance.
        viewModel.chooseMaterialData = scopedDataStoreManager.getOrCreate(scopeKey, ChooseMaterialData::class.java)
    }

    fun loadMedia(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        // Once this screen holds a list, it is reused and no new scan starts.
        if (viewModel.mediaFiles.isNotEmpty()) {
            callback(Result(viewModel.mediaFiles))
            return
        }

        // Show the videos cached for the activity first, then scan again
        val chooseMaterialLocalDataViewModel = ViewModelProvider(activity).get(ChooseMaterialLocalDataViewModel::class.java)
        // If the activity already has videos, the callback is called now and again when the scan
        // below finishes.
        if (chooseMaterialLocalDataViewModel.videos.isNotEmpty()) {
            viewModel.mediaFiles = chooseMaterialLocalDataViewModel.videos
            callback(Result(viewModel.mediaFiles))
        }

        MediaManager.scanVideosAsync(activity,
            {
                try {
                    val files = it.getOrThrow()
                    // Saved to the activity-level cache so the next load can show them at once.
                    chooseMaterialLocalDataViewModel.videos = files
                    viewModel.mediaFiles = files

                    callback(Result(chooseMaterialLocalDataViewModel.videos))
                } catch (t: Throwable) {
                    // Scan errors reach the caller as an error Result instead of throwing.
                    callback(Result(t))
                }
            },
            updateCallback
        )
    }
}
