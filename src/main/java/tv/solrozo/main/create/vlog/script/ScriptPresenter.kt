/*
 * Drives the vlog script screen by editing a shared VLogWorkScopedData in place, fetched from the
 * scoped store under the ScriptFragment scope. Every edit method resolves its target segment the
 * same way: index -1 means the header's segment config, and any other index is looked up in the
 * segments list. Each add, remove or update then calls updateUserConfig and updateUserFiles in
 * that order. Media info from MediaManager or material callbacks is written into the file, and the
 * ScriptFragment is told which segment changed. Editing is registered with WorkManager on create
 * and ended through endDraftEditing.
 */
package tv.solrozo.main.create.vlog.script

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.Result
import tv.solrozo.base.scopeId
import tv.solrozo.main.create.component.DraftManager
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.vlog.model.VLogUserFile
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.model.createUserFile
import tv.solrozo.main.create.vlog.model.updateThumbnailAndDuration
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.io.MediaVideoInfo

class ScriptPresenter : BasePresenter<ScriptArguments, ScriptViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // work and sameId are assigned before initData, setup and updateConfig run, so those three
        // calls work on the values taken from the arguments.
        val scopeId = scopeId(ScriptFragment::class.java)
        val vLogWorkScopedData =
            scopedDataStoreManager.getScopedData(scopeId, VLogWorkScopedData::class.java)
        viewModel.vLogWorkScopedData = vLogWorkScopedData
        vLogWorkScopedData.work = viewModel.arguments.work
        vLogWorkScopedData.sameId = viewModel.arguments.sameId
        vLogWorkScopedData.initData()
        vLogWorkScopedData.setup()
        vLogWorkScopedData.updateConfig()

        // Runs on IO inside viewModelScope, so onCreate does not wait for it and the job is
        // cancelled with the view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            WorkManager.setEditingWork(viewModel.vLogWorkScopedData.work)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // Requested once the view exists, because the callbacks report back through
        // screenFragment.
        updateThumbnail()
    }

    /**
     * Acts only when no file exists at logoPath. A video gets its duration and size filled in, a
     * photo only triggers a notification, and other types are ignored. segmentIndex is passed
     * through unchanged, so header files report -1.
     */
    fun updateFileThumbnail(file: VLogUserFile, segmentIndex: Int) {
        val thumbnailFile = File(file.logoPath)
        if (!thumbnailFile.exists()) {
            when (file.type) {
                UserFileType.VIDEO -> {
                    val callback = { future: Result<MediaVideoInfo, Throwable> ->
                        runCatching {
                            val mediaInfo = future.get()
                            if (mediaInfo.duration > 0) {
                                // A duration of 2500 gives 2.5. A zero or negative duration keeps
                                // the earlier value, but width and height are still overwritten.
                                file.duration = mediaInfo.duration / 1000.0
                            }

                            file.width = mediaInfo.width
                            file.height = mediaInfo.height

                            // The safe cast drops the notification when the current screen is not
                            // a ScriptFragment.
                            val scriptFragment = screenFragment as? ScriptFragment
                            scriptFragment?.onThumbnailUpdated(segmentIndex)
                        }
                        Unit
                    }
                    MediaManager.updateVideoThumbnail(file.path, thumbnailFile, callback)
                }

                UserFileType.PHOTO -> {
                    // The result is ignored, so the fragment is notified whether the photo
                    // thumbnail succeeded or not.
                    val callback: (Result<String, Throwable>) -> Unit = {
                        val scriptFragment = screenFragment as? ScriptFragment
                        scriptFragment?.onThumbnailUpdated(segmentIndex)
                    }
                    MediaManager.updatePhotoThumbnail(file.path, thumbnailFile, callback)
                }

                else -> {}
            }
        }
    }

    fun updateThumbnail() {
        viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig.files.forEach { userFile ->
            updateFileThumbnail(userFile, -1)
        }
        viewModel.vLogWorkScopedData.work.userConfig.segments.forEachIndexed { index, segmentConfig ->
            segmentConfig.files.forEach { userFile ->
                updateFileThumbnail(userFile, index)
            }
        }
    }

    /**
     * Returns with no change when segmentIndex names no segment. Files are appended in list order,
     * each built for the work's shape.
     */
    fun addMaterials(materialList: List<Material>, segmentIndex: Int) {
        val segmentConfig = if (segmentIndex == -1) {
            viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig
        } else {
            viewModel.vLogWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex)
        } ?: return
        val files = segmentConfig.files

        materialList.forEach { material ->
            val userFile =
                material.createUserFile(viewModel.vLogWorkScopedData.work.shape)
            // This callback may run after the file has already been added, and it writes into that
            // same userFile object.
            material.updateThumbnailAndDuration(requireContext()) {
                runCatching {
                    val mediaInfo = it.get()
                    if (mediaInfo.duration > 0) {
                        userFile.duration = mediaInfo.duration / 1000.0
                    }

                    userFile.width = mediaInfo.width
                    userFile.height = mediaInfo.height

                    val scriptFragment = screenFragment as? ScriptFragment
                    scriptFragment?.onThumbnailUpdated(segmentIndex)
                }
            }
            files.add(userFile)
        }

        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun removeMaterial(segmentIndex: Int, materialIndex: Int) {
        val segmentConfig = if (segmentIndex == -1) {
            viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig
        } else {
            viewModel.vLogWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex)
        } ?: return
        val files = segmentConfig.files
        // An out-of-range materialIndex throws IndexOutOfBoundsException. A missing segment
        // returns silently instead.
        files.removeAt(materialIndex)

        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun updateMaterial(
        segmentIndex: Int, materialIndex: Int, cropVideoResult: CropVideoResult
    ) {
        val segmentConfig = if (segmentIndex == -1) {
            viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig
        } else {
            viewModel.vLogWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex)
        } ?: return
        val files = segmentConfig.files

        // Indexed access throws when materialIndex is outside the list.
        val userFile = files[materialIndex]
        userFile.updateCropRect(cropVideoResult, viewModel.vLogWorkScopedData.work.shape)

        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun addSegment(segmentIndex: Int) {
        val userConfig = viewModel.vLogWorkScopedData.work.userConfig
        // Valid indices run from 0 to size. With 3 segments, index 3 appends a new empty segment
        // and index 0 puts one in front.
        userConfig.segments.add(segmentIndex, VLogUserSegmentConfig())

        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun removeSegment(segmentIndex: Int) {
        val userConfig = viewModel.vLogWorkScopedData.work.userConfig
        userConfig.segments.removeAt(segmentIndex)

        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun saveDraft(callback: ((Throwable?) -> Unit)? = null) {
        DraftManager.saveDraft(
            viewModel.vLogWorkScopedData.work,
            viewModel.vLogWorkScopedData.sameId,
            0.0
        ) {
            // Whatever Throwable DraftManager hands back is forwarded as is. With no callback it
            // is dropped.
            callback?.invoke(it)
        }
    }

    fun endDraftEditing() {
        // Blocks the calling thread until endEditingWork has finished on IO, so the caller only
        // continues after editing has ended.
        runBlocking {
            withContext(Dispatchers.IO) {
                WorkManager.endEditingWork()
            }
        }
    }

    fun updateUserFiles(segmentIndex: Int) {
    }

    /**
     * Only positions of existing files are movable. With 3 files, positions 0 to 2 return true and
     * 3 returns false.
     */
    fun canMove(segmentIndex: Int, position: Int): Boolean {
        val segmentConfig = if (segmentIndex == -1) {
            viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig
        } else {
            viewModel.vLogWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex)
        } ?: return false
        return position < segmentConfig.files.size
    }

    /**
     * Moves one item by adjacent swaps, which shifts the items in between by one. For [A,B,C],
     * moving 0 to 2 gives [B,A,C] and then [B,C,A]. Equal positions change nothing and still
     * return true. Only toPosition is checked against the size.
     */
    fun onMoveMaterial(segmentIndex: Int, fromPosition: Int, toPosition: Int): Boolean {
        val segmentConfig = if (segmentIndex == -1) {
            viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig
        } else {
            viewModel.vLogWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex)
        } ?: return false
        if (toPosition >= segmentConfig.files.size) return false
        val items = segmentConfig.files
        if (fromPosition < toPosition) {
            for (index in fromPosition until toPosition) {
                Collections.swap(items, index, index + 1)
            }
        } else if (fromPosition > toPosition) {
            for (index in fromPosition.downTo(toPosition + 1)) {
                Collections.swap(items, index, index - 1)
            }
        }
        return true
    }
}
