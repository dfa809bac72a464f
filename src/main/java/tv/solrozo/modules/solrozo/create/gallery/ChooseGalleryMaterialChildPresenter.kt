/*
 * Loads the media list shown by one gallery tab, by the tab's type argument (all, photos or
 * videos), and hands it back through a callback. A non-empty list already held in the view model
 * is returned at once. Otherwise any media held by the activity-scoped
 * ChooseMaterialLocalDataViewModel is delivered first, then a MediaManager scan runs and delivers
 * its result, so `callback` can fire twice. Scan results are stored in the view model for later
 * calls, and `updateCallback` is passed straight to the scanner. onCreate must run first, since it
 * fills `chooseGalleryMaterialData`.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.components.ui.ChooseMaterialLocalDataViewModel

class ChooseGalleryMaterialChildPresenter :
    BasePresenter<ChooseGalleryMaterialChildArguments, ChooseGalleryMaterialChildViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is looked up by ChooseGalleryMaterialFragment's class, not this presenter's, so
        // the selection lives in that fragment's scope rather than in this tab.
        viewModel.chooseGalleryMaterialData =
            getScopedData<ChooseGalleryMaterialData>(
                ChooseGalleryMaterialFragment::class.java
            )
    }

    fun loadMaterials(
        callback: (successResult: Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (completeResult: Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {

        // Acts as a cache: no rescan happens and `updateCallback` is never called on this path. An
        // empty scan result leaves the list empty, so the next call scans again.
        if (viewModel.mediaFiles.isNotEmpty()) {
            callback(
                Result(
                    viewModel.mediaFiles
                )
            )
            return
        }

        val type = viewModel.arguments.type

        // A type that matches none of the three branches returns without calling either callback.
        if (type == GalleryMaterialType.ALL.type) {
            // Deliver locally cached media first, then refresh from a new scan.
            val chooseMaterialLocalDataViewModel: ChooseMaterialLocalDataViewModel =
                ViewModelProvider(activity).get(ChooseMaterialLocalDataViewModel::class.java)
            // The provider is keyed on the activity, so lists stored there by other screens are
            // reused here and shown before the scan finishes.
            if (chooseMaterialLocalDataViewModel.photos.isNotEmpty()
                || chooseMaterialLocalDataViewModel.videos.isNotEmpty()
            ) {
                // Photos come before videos, e.g. 3 photos and 2 videos give a 5-item list with
                // the photos at indices 0–2.
                viewModel.mediaFiles =
                    chooseMaterialLocalDataViewModel.photos + chooseMaterialLocalDataViewModel.videos
                callback(
                    Result(
                        viewModel.mediaFiles
                    )
                )
            }

            // The scan result replaces whatever was delivered from the local lists.
            MediaManager.scanPhotosAndVideosAsync(
                activity,
                { successResult ->
                    try {
                        // getOrThrow rethrows a failed scan so the catch below turns it into an
                        // error Result.
                        val mediaFiles = successResult.getOrThrow()
                        viewModel.mediaFiles = mediaFiles
                        callback(
                            Result(
                                mediaFiles
                            )
                        )
                    } catch (e: Throwable) {
                        // On failure `mediaFiles` is left as it was, so a list delivered from the
                        // local data stays cached.
                        callback(Result(e))
                    }
                }, updateCallback
            )
        } else if (type == GalleryMaterialType.PHOTO.type) {
            val chooseMaterialLocalDataViewModel: ChooseMaterialLocalDataViewModel =
                ViewModelProvider(activity).get(ChooseMaterialLocalDataViewModel::class.java)
            if (chooseMaterialLocalDataViewModel.photos.isNotEmpty()
            ) {
                viewModel.mediaFiles =
                    chooseMaterialLocalDataViewModel.photos
                callback(
                    Result(
                        viewModel.mediaFiles
                    )
                )
            }

            // Same flow as the all-media branch, limited to photos.
            MediaManager.scanPhotosAsync(activity, { successResult ->
                try {
                    val mediaFiles = successResult.getOrThrow()
                    viewModel.mediaFiles = mediaFiles
                    callback(Result(mediaFiles))
                } catch (e: Throwable) {
                    callback(Result(e))
                }
            }, updateCallback)
        } else if (type == GalleryMaterialType.VIDEO.type) {
            val chooseMaterialLocalDataViewModel: ChooseMaterialLocalDataViewModel =
                ViewModelProvider(activity).get(ChooseMaterialLocalDataViewModel::class.java)
            if (chooseMaterialLocalDataViewModel.videos.isNotEmpty()
            ) {
                viewModel.mediaFiles =
                    chooseMaterialLocalDataViewModel.videos
                callback(
                    Result(
                        viewModel.mediaFiles
                    )
                )
            }

            // Same flow as the all-media branch, limited to videos.
            MediaManager.scanVideosAsync(activity, { successResult ->
                try {
                    val mediaFiles = successResult.getOrThrow()
                    viewModel.mediaFiles = mediaFiles
                    callback(Result(mediaFiles))
                } catch (e: Throwable) {
                    callback(Result(e))
                }
            }, updateCallback)
        }
    }
}
