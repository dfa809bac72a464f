/*
 * Loads the device's videos for the import screen and resolves the selected video to a readable
 * file path. onCreate must run first so that the work data shared in the script screen's scope is
 * attached to the view model. load serves the view model's list when it has one. Otherwise it
 * serves the activity-wide cached list and then a fresh scan, and keeps both copies in sync.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import java.io.File
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BusinessException
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.Result
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.model.ChooseMaterialLocalDataViewModel
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.script.ScriptFragment
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.MediaFile
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.io.UpdatedMediaFile
import tv.solrozo.main.io.isContent
import tv.solrozo.main.io.isFile

class ChooseSongImportVideoPresenter
    : BasePresenter<NoneArguments, ChooseSongImportVideoViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.vLogWorkScopedData =
            scopedDataStoreManager.getScopedData(
                scopeId(ScriptFragment::class.java),
                VLogWorkScopedData::class.java
            )
    }

    // On a cold load, callback can run twice; updateCallback is passed straight to
    // MediaManager.getVideos for per-item updates.
    fun load(callback: (Result<List<MediaFile>, Throwable>) -> Unit,
             updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit) {

        // A non-empty list means this screen already loaded once, so no rescan happens.
        if (viewModel.mediaFiles.isNotEmpty()) {

            callback(Result(viewModel.mediaFiles))
        } else {

            /**
             * 加载视频的时候，生成视频缩略图会比较耗时，为了让快速进入视频列表，这里尝试加载本地缓存的视频列表数据
             */
            val chooseMaterialLocalDataViewModel = ViewModelProvider(requireActivity())
                .get(ChooseMaterialLocalDataViewModel::class.java)

            if (chooseMaterialLocalDataViewModel.videos.isNotEmpty()) {

                viewModel.mediaFiles = chooseMaterialLocalDataViewModel.videos

                callback(Result(viewModel.mediaFiles))
            }

            MediaManager.getVideos(
                requireActivity(),
                { result ->
                    try {

                        val mediaFiles = result.get()

                        chooseMaterialLocalDataViewModel.videos = mediaFiles
                        viewModel.mediaFiles = mediaFiles

                        // Only BusinessException becomes an error result; any other throwable from
                        // get() propagates out of this lambda.
                        callback(Result(chooseMaterialLocalDataViewModel.videos))
                    } catch (e: BusinessException) {

                        callback(Result(e))
                    }
                },
                updateCallback
            )
        }
    }

    // Blocking, since it may export a content URI to disk. Returns null when nothing is selected,
    // when the URI is neither content nor file, or when the export fails.
    fun checkMediaFile(): String? {

        val mediaFile = viewModel.selectedMediaFile ?: return null

        // Content URIs map to a cache path built from the URI and extension; file URIs use their
        // own path, or an empty string when they have none.
        val path = if (mediaFile.uri.isContent()) {

            FileManager.getSceneCachePath(mediaFile.uri, mediaFile.extName).absolutePath
        } else if (mediaFile.uri.isFile()) {

            mediaFile.uri.path ?: ""
        } else {

            null
        } ?: return null

        val file = File(path)

        // The export is skipped when the cache file already exists, so a repeated import reuses
        // the earlier copy; file URIs are never exported, even when missing.
        if (!file.exists() && mediaFile.uri.isContent()) {

            try {

                MediaManager.export(
                    requireContext(),
                    mediaFile.uri,
                    file
                )
            } catch (e: Throwable) {

                e.printStackTrace()

                return null
            }
        }

        return path
    }
}
