/*
 * Supplies the audio list to the import screen and turns a chosen item into a local file path.
 * onCreate must run first, because it attaches the work data shared under ScriptFragment's scope.
 * load serves the screen's own cached list if there is one. Otherwise it offers the activity-wide
 * cached audios, then rescans through MediaManager and stores the result in both places.
 * checkMediaFile blocks and is called from a worker thread.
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

class ChooseSongImportAudioPresenter : BasePresenter<NoneArguments, ChooseSongImportAudioViewModel>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.vLogWorkScopedData = scopedDataStoreManager.getScopedData(scopeId(ScriptFragment::class.java), VLogWorkScopedData::class.java)
  }

  fun load(callback: (Result<List<MediaFile>, Throwable>) -> Unit, updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit) {
    // A non-empty list means it was already loaded, so no rescan runs.
    if (viewModel.mediaFiles.isNotEmpty()) {
      callback(Result(viewModel.mediaFiles))
    } else {
      val chooseMaterialLocalDataViewModel = ViewModelProvider(requireActivity()).get(ChooseMaterialLocalDataViewModel::class.java)
      // The activity-scoped cache gives an immediate list, but the scan below still runs, so the
      // callback can fire twice.
      if (chooseMaterialLocalDataViewModel.audios.isNotEmpty()) {
        viewModel.mediaFiles = chooseMaterialLocalDataViewModel.audios
        callback(Result(viewModel.mediaFiles))
      }
      MediaManager.getAudios(requireActivity(), {
        try {
          val mediaFiles = (it.get())
          chooseMaterialLocalDataViewModel.audios = mediaFiles
          viewModel.mediaFiles = mediaFiles
          callback(Result(chooseMaterialLocalDataViewModel.audios))
        } catch (throwable: BusinessException) {
          callback(Result(throwable))
        }
      }, updateCallback)
    }
  }

  fun checkMediaFile(mediaFile: MediaFile): String? {
    // Content URIs map to a path from FileManager. File URIs use their own path, or an empty
    // string if they have none. Any other scheme returns null at once.
    val absolutePath = when {
      isContent(mediaFile.uri) -> {
        FileManager.getAudioPath(mediaFile.uri).absolutePath
      }
      isFile(mediaFile.uri) -> {
        mediaFile.uri.path ?: ""
      }
      else -> {
        null
      }
    } ?: return null
    val sourceFile = File(absolutePath)
    // A missing file is exported from the content URI to that path. A file URI whose file is gone
    // still returns its path unchanged.
    if (!sourceFile.exists()) {
      // export
      if (isContent(mediaFile.uri)) {
        try {
          MediaManager.export(requireContext(), mediaFile.uri, sourceFile)
        } catch (throwable: Throwable) {
          throwable.printStackTrace()
          // An export failure returns null, which the fragment treats as no selection.
          return null
        }
      }
    }
    return absolutePath
  }
}
