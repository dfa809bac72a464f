/*
 * Drives the vlog preview screen: it pulls the work's scoped data into the view model, copies
 * decode settings and render size into the renderer's argument set, and edits each segment's list
 * of user files. Material edits change a segment's file list, call updateUserConfig on the scoped
 * data, then call updateUserFiles. Segment navigation and frame lookups read segment boundaries
 * from the preview data source. A dedicated handler thread lives as long as the presenter and is
 * quit in onDestroy, and waitForBackgroundThread lets a caller block until work already posted
 * there has run.
 */
package tv.solrozo.main.create.vlog.preview

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import java.util.Collections
import kotlinx.coroutines.runBlocking
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.create.component.DraftManager
import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.TemplateInfo
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.model.createUserFile
import tv.solrozo.main.create.vlog.model.updateThumbnailAndDuration
import tv.solrozo.main.create.vlog.script.ScriptFragment
import tv.solrozo.renderer.PreviewDataSource

class VLogPreviewPresenter : BasePresenter<NoneArguments, VLogPreviewViewModel>() {
    /**
     * Started at construction so the handler below can take its looper at once; work posted
     * through backgroundThreadHandler runs on this thread in posting order.
     */
    val backgroundThread = HandlerThread("BackgroundThreadForPreview").apply { start() }
    val backgroundThreadHandler = Handler(backgroundThread.looper)
    private val backgroundThreadSyncObject = Object()
    /**
     * The posted task sets this on the background thread and the waiting caller reads it, so it is
     * volatile and is set to true only under backgroundThreadSyncObject.
     */
    @Volatile
    private var backgroundReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped data must be assigned before the data source is built, because renderContext in
        // the view model reads through it.
        viewModel.vLogWorkScopedData = scopedDataStoreManager.getScopedData(scopeId(ScriptFragment::class.java), VLogWorkScopedData::class.java)
        viewModel.previewDataSource = PreviewDataSource(viewModel.renderContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely lets messages that are already due run before the looper stops, and drops
        // delayed ones still in the future.
        backgroundThread.quitSafely()
    }

    fun updateArgument() {
        viewModel.argumentSet.decodeDeviceString = ConfigManager.config.preview.decode_param.decode_device
        viewModel.argumentSet.foregroundVideoDecodeDeviceString =
            ConfigManager.config.preview.decode_param.foreground_video_decode_device
        viewModel.argumentSet.backgroundVideoDecodeDeviceString =
            ConfigManager.config.preview.decode_param.background_video_decode_device
        viewModel.argumentSet.userVideoDecodeDeviceString =
            ConfigManager.config.preview.decode_param.user_video_decode_device
        viewModel.argumentSet.maxGpuDecodeCapability = ConfigManager.config.preview.decode_param.max_gpu_decode_capability
        // Width and height follow the work's current shape, so a shape change needs this method to
        // run again, which notifyDataChanged does.
        val renderSize = viewModel.vLogWorkScopedData.work.shape.renderSize
        viewModel.argumentSet.width = renderSize.width
        viewModel.argumentSet.height = renderSize.height
        viewModel.renderContext.updateUserConfig(viewModel.vLogWorkScopedData.nativeUserConfig)
    }

    fun init() {
        viewModel.vLogWorkScopedData.updateConfig()
        viewModel.textList.clear()
        // Rebuilt from scratch so textList holds exactly one title per segment, in segment order.
        for (i in 0 until viewModel.vLogWorkScopedData.segmentCount) {
            viewModel.textList.add(viewModel.vLogWorkScopedData.getTitle(i, true))
        }
    }

    fun isCurrentSegment(frameIndex: Int): Boolean {
        val startFrameIndex = viewModel.previewDataSource.getStartFrameIndex(viewModel.vLogWorkScopedData.currentSegmentIndex)
        val endFrameIndex = viewModel.previewDataSource.getStartFrameIndex(viewModel.vLogWorkScopedData.currentSegmentIndex + 1)
        // A segment spans from its start up to the next segment's start, exclusive: a start of 0
        // and a next start of 90 cover frames 0 to 89. A negative next start means there is no
        // upper bound, so every frame from the start onward belongs to the segment.
        return frameIndex in startFrameIndex until endFrameIndex || (frameIndex >= startFrameIndex && endFrameIndex < 0)
    }

    fun nextSegment(): Boolean {
        // Keeps the index within 0 to segmentCount - 1. With 3 segments, an index of 2 returns
        // false and nothing changes.
        if (viewModel.vLogWorkScopedData.currentSegmentIndex >= viewModel.vLogWorkScopedData.segmentCount - 1) {
            return false
        }
        viewModel.vLogWorkScopedData.currentSegmentIndex += 1
        return true
    }

    fun prevSegment(): Boolean {
        if (viewModel.vLogWorkScopedData.currentSegmentIndex <= 0) {
            return false
        }
        viewModel.vLogWorkScopedData.currentSegmentIndex -= 1
        return true
    }

    fun getSegmentIndex(frameIndex: Int): Int {
        for (i in 0 until viewModel.vLogWorkScopedData.segmentCount) {
            val startFrameIndex = viewModel.previewDataSource.getStartFrameIndex(i)
            val endFrameIndex = viewModel.previewDataSource.getStartFrameIndex(i + 1)
            // Uses the same range rule as isCurrentSegment and returns the first match. It returns
            // -1 if no segment holds the frame.
            if (frameIndex in startFrameIndex until endFrameIndex || (frameIndex >= startFrameIndex && endFrameIndex < 0)) {
                return i
            }
        }
        return -1
    }

    // Blocks until the background thread has handled everything posted before this call.
    fun waitForBackgroundThread() {
        // The flag is checked under the lock before waiting, so a notify that fires before wait()
        // is not missed. Calling this on the background thread itself would block forever, because
        // the posted task could never run.
        backgroundReady = false
        backgroundThreadHandler.post {
            synchronized(backgroundThreadSyncObject) {
                backgroundReady = true
                backgroundThreadSyncObject.notify()
            }
        }
        synchronized(backgroundThreadSyncObject) {
            if (!backgroundReady) {
                try {
                    backgroundThreadSyncObject.wait()
                } catch (e: InterruptedException) {
                    // On interruption the method returns without the background work having been
                    // confirmed.
                    e.printStackTrace()
                }
            }
        }
    }

    fun addMaterials(materialList: List<Material>, segmentIndex: Int) {
        // An unknown segment index leaves everything unchanged.
        val userSegmentConfig = viewModel.vLogWorkScopedData.getUserSegmentConfig(segmentIndex) ?: return
        val files = userSegmentConfig.files
        for (material in materialList) {
            val file = createUserFile(material, viewModel.vLogWorkScopedData.work.shape)
            // The callback may arrive after the file is already in the list. It fills in the
            // duration (divided by 1000, so 2500 becomes 2.5), width and height, then notifies the
            // fragment. A duration of zero or less keeps the file's existing value, and
            // runCatching swallows any exception raised inside.
            updateThumbnailAndDuration(material, requireContext()) {
                runCatching {
                    val it = it.get()
                    if (it.duration > 0) {
                        file.duration = it.duration / 1000.0
                    }
                    file.width = it.width
                    file.height = it.height
                    (requireFragment() as VLogPreviewFragment).onThumbnailUpdated(
                        segmentIndex
                    )
                }
            }
            files.add(file)
        }
        // Called once after all the materials are added, not once per material.
        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun updateUserFiles(segmentIndex: Int) {
    }

    fun removeMaterial(segmentIndex: Int, materialIndex: Int) {
        val userSegmentConfig = viewModel.vLogWorkScopedData.getUserSegmentConfig(segmentIndex) ?: return
        userSegmentConfig.files.removeAt(materialIndex)
        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun moveMaterial(segmentIndex: Int, fromPosition: Int, toPosition: Int) {
        val userSegmentConfig = viewModel.vLogWorkScopedData.getUserSegmentConfig(segmentIndex) ?: return
        val files = userSegmentConfig.files
        // Moves one item through adjacent swaps, shifting the items in between. For [A,B,C],
        // moving from 0 to 2 gives [B,C,A], and moving from 2 to 0 gives [C,A,B]. Both positions
        // must be valid indices. The config is not updated here, so moveMaterialEnd has to follow
        // once the moves are done.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(files, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(files, i, i - 1)
            }
        }
    }

    fun moveMaterialEnd(segmentIndex: Int) {
        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun updateMaterial(segmentIndex: Int, materialIndex: Int, cropVideoResult: CropVideoResult) {
        val userSegmentConfig = viewModel.vLogWorkScopedData.getUserSegmentConfig(segmentIndex) ?: return
        // materialIndex must be a valid index into the segment's files.
        userSegmentConfig.files[materialIndex].updateCropRect(cropVideoResult, viewModel.vLogWorkScopedData.work.shape)
        viewModel.vLogWorkScopedData.updateUserConfig()
        updateUserFiles(segmentIndex)
    }

    fun getCurrentUserSegmentConfig(): VLogUserSegmentConfig? {
        val currentSegmentIndex = viewModel.vLogWorkScopedData.currentSegmentIndex
        return viewModel.vLogWorkScopedData.getUserSegmentConfig(currentSegmentIndex)
    }

    fun saveDraftIfExist(callback: ((Throwable?) -> Unit)? = null) {
        // runBlocking holds the calling thread until the lookup finishes. A draft is saved only if
        // the work already has a stored entity.
        val workEntity = runBlocking { WorkManager.findWorkEntity(viewModel.vLogWorkScopedData.work) }
        if (workEntity != null) {
            saveDraft(callback)
        }
    }

    fun saveDraft(callback: ((Throwable?) -> Unit)? = null) {
        DraftManager.saveDraft(
            viewModel.vLogWorkScopedData.work,
            viewModel.vLogWorkScopedData.sameId,
            viewModel.previewDataSource.frameCount / viewModel.previewDataSource.frameRate
        ) {
            callback?.invoke(it)
        }
    }

    fun switchShape(shape: Shape) {
        viewModel.vLogWorkScopedData.work.shape = shape
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        // updateArgument runs first, so the argument set already carries the new render size when
        // updateConfig runs.
        updateArgument()
        viewModel.vLogWorkScopedData.updateConfig()
    }

    fun setTemplate(template: GetRenderTemplateResponse) {
        viewModel.vLogWorkScopedData.work.template = TemplateInfo(
            template.template_name,
            template.update_time
        )
        // The template config is refreshed before the shared update, so that update sees the new
        // template.
        viewModel.vLogWorkScopedData.updateTemplateConfig()
        notifyDataChanged()
    }

    fun isSelectTemplate(template: GetRenderTemplateResponse): Boolean {
        // Both the name and the update time must match, so a template with the same name but a
        // different update time is not treated as selected.
        return template.template_name == viewModel.vLogWorkScopedData.work.template.name &&
                template.update_time == viewModel.vLogWorkScopedData.work.template.updateTime
    }
}
