/*
 * Runs draft saves one at a time. saveDraft queues a DraftSaveTask, and startSaveDraft starts the
 * head of the queue on GlobalScope only when no task is in flight. When a task finishes, the slot
 * is cleared, its callback fires and the next task starts. Each save makes sure a WorkEntity
 * exists, stores the work locally, makes sure a server draft exists, uploads any missing
 * resources, refreshes the uploaded config and then pushes the logo path and duration. The
 * entity's draftId and updateTime link these steps: both set means a server draft exists, and
 * either null means a new one must be pushed.
 */
package tv.solrozo.main.create.component

import tv.solrozo.main.create.model.Work
import tv.solrozo.main.create.model.WorkType
import tv.solrozo.main.create.mv.model.MVWork
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.StringUploadItem
import tv.solrozo.main.base.component.UploadManager
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.database.WorkEntity
import tv.solrozo.main.database.WorkState
import tv.solrozo.main.io.FileManager
import tv.solrozo.network.NetworkManager

/**
 * MV works map to Recite when isRecite() is true and to MV otherwise, and VLog works map to VLog.
 */
val Work.draftType: DraftType
    get() {
        return when (type) {
            // The cast relies on every work with type MV being an MVWork; any other class with
            // that type throws ClassCastException.
            WorkType.MV -> (this as MVWork).run {
                if (isRecite()) DraftType.Recite else DraftType.MV
            }
            WorkType.VLog -> DraftType.VLog
        }
    }

object DraftManager {
    /**
     * Non-null while a save is running, which stops startSaveDraft from starting a second one.
     */
    private var savingTask: DraftSaveTask? = null
    /**
     * FIFO queue, so saves run in the order saveDraft received them.
     */
    private val draftSaveQueue: Queue<DraftSaveTask> = LinkedList()

    /**
     * The order of steps matters: createDraftConfigIfNecessary runs first so a draftId exists
     * before resources are uploaded, because both upload paths return early without one. The first
     * step that throws skips the rest and passes its error to the callback; null means every step
     * finished.
     */
    private fun doSaveTask(task: DraftSaveTask, callback: (Throwable?) -> Unit) {
        GlobalScope.launch {
            try {
                val workEntity =
                    WorkManager.createWorkEntityIfNotExists(task.work, WorkState.Editing, task.sameId)
                WorkManager.saveWorkData(task.work)
                // A non-positive duration falls back to the stored one, for example 0.0 with a
                // stored 12.5 saves 12.5.
                val duration = if (task.duration > 0) task.duration else workEntity.duration
                createDraftConfigIfNecessary(workEntity, task.work, duration)
                uploadDraftResources(workEntity, task.work)
                updateDraftConfig(workEntity, task.work, duration)
                updateDraftInfo(workEntity, task.work, duration)
                callback(null)
            } catch (e: Throwable) {
                callback(e)
            }
        }
    }

    @Synchronized
    internal fun clearSavingTask() {
        savingTask = null
    }

    @Synchronized
    internal fun startSaveDraft() {
        // A save is already running, so this task stays queued until that save's completion
        // callback calls here again.
        if (savingTask != null) return
        val newTask = draftSaveQueue.poll() ?: return
        savingTask = newTask
        // The slot is cleared before the recursive call so that the next queued task can take it.
        // The task's own callback runs first, on the coroutine's thread.
        doSaveTask(newTask) {
            clearSavingTask()
            newTask.callback(it)
            startSaveDraft()
        }
    }

    @Synchronized
    fun saveDraft(work: Work, sameId: Int?, duration: Double, callback: (Throwable?) -> Unit) {
        draftSaveQueue.add(DraftSaveTask(work, sameId, duration, callback))
        startSaveDraft()
    }

    private suspend fun uploadDraftConfig(work: Work): String {
        // Work classes other than MVWork and VLogWork upload an empty string.
        val jsonString = when (work) {
            is MVWork -> MVVideoTemplate.create(work).toJsonString()
            is VLogWork -> VLogVideoTemplate.create(work).toJsonString()
            else -> ""
        }
        // The remote path depends only on the config prefix and the work id, so the same id always
        // gets the same JSON path.
        val remotePath = FileManager.getPath(ConfigManager.config.path.draft_config, work.id, "json")
        UploadManager.upload(StringUploadItem(remotePath, jsonString))
        return remotePath
    }

    /**
     * Uploads the config, pushes a new server draft with its path, draft type value, sameId,
     * duration, id, title and logo, and then stores the returned draft_id and create_time on the
     * entity.
     */
    private suspend fun createDraftConfig(workEntity: WorkEntity, workData: Work, duration: Double) {
        val remotePath = uploadDraftConfig(workData)
        val title = workData.title
        val logo = workData.logo
        val pushDraftRequest = PushDraftRequest(
            PushDraftRequestBody(
                remotePath,
                getDraftType(workData).value,
                workEntity.sameId,
                duration,
                workData.id,
                title,
                logo
            )
        )
        val pushDraftData = NetworkManager.sendAndAwait(pushDraftRequest, PushDraftResponse::class).data
        workEntity.draftId = pushDraftData.draft_id
        // The draft's create_time becomes the entity's updateTime, which later conflict queries
        // send back to the server.
        workEntity.updateTime = pushDraftData.create_time
        workEntity.duration = duration
        workEntity.title = title
        workEntity.logo = logo
        workEntity.update()
        WorkManager.saveWorkData(workData)
    }

    /**
     * Pushes a draft when none is recorded; otherwise asks the server about a conflict for the
     * stored draftId and updateTime.
     */
    internal suspend fun createDraftConfigIfNecessary(workEntity: WorkEntity, workData: Work, duration: Double) {
        val draftId = workEntity.draftId
        val updateTime = workEntity.updateTime
        if (draftId == null || updateTime == null) {
            createDraftConfig(workEntity, workData, duration)
            return
        }
        val queryDraftConflictRequest = QueryDraftConflictRequest(draftId, updateTime)
        val conflict =
            NetworkManager.sendAndAwait(
                queryDraftConflictRequest,
                QueryDraftConflictResponse::class
            ).data.conflict
        // A reported conflict keeps the existing draft unchanged.
        if (conflict) return
        // Without a conflict the stored draft is dropped and a new one is created.
        workEntity.draftId = null
        workEntity.updateTime = null
        // The entity's workId is re-read after createNewWork so that the entity and the work carry
        // the same id before the new draft is pushed.
        workData.createNewWork()
        workEntity.workId = workData.id
        workEntity.update()
        createDraftConfig(workEntity, workData, duration)
    }

    /**
     * Runs the same conflict check. With a conflict, it re-uploads the config to the existing
     * draft and refreshes its update time; without one, it replaces the draft the same way as
     * createDraftConfigIfNecessary.
     */
    internal suspend fun updateDraftConfig(workEntity: WorkEntity, workData: Work, duration: Double) {
        val draftId = workEntity.draftId
        val updateTime = workEntity.updateTime
        if (draftId == null || updateTime == null) {
            createDraftConfig(workEntity, workData, duration)
            return
        }
        val queryDraftConflictRequest = QueryDraftConflictRequest(draftId, updateTime)
        val conflict =
            NetworkManager.sendAndAwait(
                queryDraftConflictRequest,
                QueryDraftConflictResponse::class
            ).data.conflict
        if (conflict) {
            uploadDraftConfig(workData)
        } else {
            workEntity.draftId = null
            workEntity.updateTime = null
            workData.createNewWork()
            workEntity.workId = workData.id
            workEntity.update()
            createDraftConfig(workEntity, workData, duration)
            return
        }
        val updateDraftRequest = UpdateDraftRequest(draftId)
        val updateDraftData = NetworkManager.sendAndAwait(
            updateDraftRequest,
            UpdateDraftResponse::class
        ).data
        // Storing the new update_time keeps the next conflict query in step with the server.
        workEntity.updateTime = updateDraftData.update_time
        workEntity.title = workData.title
        workEntity.logo = workData.logo
        // Only a positive duration overwrites the stored one, so 0.0 leaves it as it is.
        if (duration > 0.0) {
            workEntity.duration = duration
        }
        workEntity.update()
        WorkManager.saveWorkData(workData)
    }

    /**
     * Dispatches by the work's class, and any other Work subclass uploads nothing.
     */
    internal suspend fun uploadDraftResources(workEntity: WorkEntity, workData: Work) {
        when (workData) {
            is MVWork -> uploadMVDraftResources(
                workEntity,
                workData
            )
            is VLogWork -> uploadVLogDraftResources(
                workEntity,
                workData
            )
        }
    }

    /**
     * Each resource is uploaded only while its uploadPath is null. Upload errors propagate and
     * fail the whole save.
     */
    private suspend fun uploadMVDraftResources(workEntity: WorkEntity, workData: MVWork) {
        val draftId = workEntity.draftId ?: return
        if (workData.songConfig.audio.uploadPath == null) {
            DraftResourceUploader.upload(MVAudioUploadTask(draftId, workData.songConfig.audio))
        }
        workData.userConfig.segments.forEach { segment ->
            segment.files.forEach {
                if (it.uploadPath == null) {
                    DraftResourceUploader.upload(MVUserFileUploadTask(draftId, it))
                }
            }
        }
    }

    /**
     * Uploads the audio, then the header files, then each segment's files. Any error is caught and
     * printed, so the save goes on, but the first failure skips every upload after it.
     */
    private suspend fun uploadVLogDraftResources(workEntity: WorkEntity, workData: VLogWork) {
        val draftId = workEntity.draftId ?: return
        try {
            if (workData.userConfig.audio.uploadPath == null) {
                DraftResourceUploader.upload(VLogAudioUploadTask(draftId, workData.userConfig.audio))
            }
            workData.userConfig.header.segmentConfig.files.forEach {
                if (it.uploadPath == null) {
                    DraftResourceUploader.upload(VLogUserFileUploadTask(draftId, it))
                }
            }
            workData.userConfig.segments.forEach { segment ->
                segment.files.forEach {
                    if (it.uploadPath == null) {
                        DraftResourceUploader.upload(VLogUserFileUploadTask(draftId, it))
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the draft's uploaded logo path and duration, and stores the returned update_time.
     * Nothing is sent when no draftId is recorded.
     */
    internal suspend fun updateDraftInfo(workEntity: WorkEntity, workData: Work, duration: Double) {
        val draftId = workEntity.draftId ?: return
        val updateDraftInfoRequest = UpdateDraftInfoRequest(
            UpdateDraftInfoRequestBody(
                draftId,
                workData.uploadedLogoPath,
                duration
            )
        )
        val updateDraftInfoData =
            NetworkManager.sendAndAwait(updateDraftInfoRequest, UpdateDraftInfoResponse::class).data
        workEntity.updateTime = updateDraftInfoData.update_time
        workEntity.update()
    }
}
