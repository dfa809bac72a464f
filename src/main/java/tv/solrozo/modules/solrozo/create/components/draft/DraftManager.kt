/*
 * Persists drafts one at a time: saveDraft or enqueueSave queue a SaveDraftTask, and startNextTask
 * runs at most one of them on a dedicated background HandlerThread. Each run makes sure a local
 * DraftEntity row exists and writes the draft config locally. For drafts not yet Published, it
 * also registers an MVDraft with the server, uploads its missing resources and refreshes the row.
 * The task's callback gets the outcome when the run ends, and only after that does the next queued
 * task start. Separate helpers switch which row is Editing or Published, look drafts up and delete
 * them.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import java.util.LinkedList
import java.util.Queue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelDraft
import tv.solrozo.components.DraftUpdateEvent
import tv.solrozo.components.database.DraftEntity
import tv.solrozo.components.database.DraftOpenType
import tv.solrozo.components.database.DraftState
import tv.solrozo.components.network.StringUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.modules.solrozo.create.components.draft.model.BaseDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.toConfig

object DraftManager {
    /**
     * Local id of the draft the previous save ran for; it is read and written only in
     * createDraftEntityIfNotExists, which runs on the save thread, so a DraftUpdateEvent fires
     * when saving switches to another draft.
     */
    private var lastDraftId: String? = null

    /**
     * FIFO of waiting saves, touched only under the object's monitor: the synchronized methods and
     * the block in clearPendingTasks.
     */
    private val pendingTasks: Queue<SaveDraftTask> = LinkedList()

    /**
     * The task now running; while it is non-null, startNextTask launches nothing, so saves never
     * overlap. finishCurrentTask clears it.
     */
    @Volatile
    private var currentTask: SaveDraftTask? = null

    /**
     * Single background looper thread, started when the object is first used; all save work runs
     * here, one message at a time.
     */
    private val saveThread = HandlerThread("SaveDraft", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
    private val saveHandler = Handler(saveThread.looper)
    private val saveDispatcher: HandlerDispatcher = saveHandler.asCoroutineDispatcher("SaveDraft")

    suspend fun saveDraft(draft: BaseDraft, startIndex: Int?, endIndex: Int?, weight: Double) {
        // Bridges the callback API to a suspend call: it resumes normally when the callback gets
        // null and otherwise throws the error, including the CancellationException from
        // clearPendingTasks if the task is dropped while queued.
        suspendCoroutine { continuation ->
            enqueueSave(draft, startIndex, endIndex, weight) { error ->
                if (error != null) {
                    continuation.resumeWithException(error)
                } else {
                    continuation.resume(Unit)
                }
            }
        }
    }

    @Synchronized
    fun enqueueSave(
        draft: BaseDraft,
        startIndex: Int?,
        endIndex: Int?,
        weight: Double,
        callback: (Throwable?) -> Unit
    ) {
        // The task is appended under the lock, then startNextTask either launches it at once
        // (nothing running) or leaves it queued behind the current one.
        pendingTasks.add(
            SaveDraftTask(
                draft = draft,
                startIndex = startIndex,
                endIndex = endIndex,
                weight = weight,
                callback = callback
            )
        )
        startNextTask()
    }

    @Synchronized
    private fun startNextTask() {
        // Returns early while a save runs; the queue is drained later from finishCurrentTask.
        if (currentTask != null) return
        val task = pendingTasks.poll() ?: return
        currentTask = task
        // failSaveTask receives both outcomes: it passes the error (null on success) to the task's
        // callback and then frees the slot for the next task.
        launchSaveTask(task) { error ->
            failSaveTask(task, error)
        }
    }

    private fun launchSaveTask(
        task: SaveDraftTask,
        callback: (Throwable?) -> Unit
    ) {
        // 在专用的 SaveDraft 线程上执行
        CoroutineScope(saveDispatcher).launch {
            try {
                // A new draft gets a row in Editing state, with startIndex stored as sameId and
                // endIndex as subjectId.
                val entity = createDraftEntityIfNotExists(
                    draft = task.draft,
                    state = DraftState.Editing,
                    startIndex = task.startIndex,
                    endIndex = task.endIndex,
                    openType = DraftOpenType.MV,
                    networkTag = null
                )

                // The local config is written before any server work, so it is kept even if a
                // later network step throws.
                saveDraftConfig(task.draft)
                // Published drafts stop after the local write; the row and the server copy are
                // left untouched.
                if (entity.state == DraftState.Published) {
                    callback(null)
                } else {
                    // A positive weight wins, otherwise the stored duration is kept: weight 0 on a
                    // freshly created row gives 0.0, while weight 12.5 gives 12.5.
                    val durationValue = if (task.weight > 0) task.weight else entity.duration
                    // Registers the draft on the server only if the row lacks serverId or
                    // updateTime; this must come before the resource upload, which needs serverId.
                    createMvConfigIfMissing(entity, task.draft, durationValue)
                    uploadResourcesIfMv(entity, task.draft)
                    // For an MV draft registered just above, this uploads the config once more and
                    // stores title, logo and duration.
                    updateDraftConfig(entity, task.draft, durationValue)
                    callback(null)
                }
            } catch (e: Throwable) {
                // Any failure above, from the database or the network, is handed to the callback
                // instead of escaping the coroutine.
                callback(e)
            }
        }
    }

    suspend fun resetEditingDrafts() {
        // Demotes every row in Editing state back to Draft; it runs before one draft is marked
        // Editing or Published.
        DraftEntity.updateStateAll(DraftState.Editing, DraftState.Draft)
    }

    suspend fun findDraftById(draftId: String): DraftEntity? {
        return DraftEntity.getByWorkId(draftId)
    }

    suspend fun findLastDraft(): DraftEntity? {
        return DraftEntity.getEditing()
    }

    fun readMvDraft(draftId: String): MVDraft? {
        // Reads back, as an MVDraft, the config that saveDraftConfig writes to the draft's config
        // path, returning whatever ModelReader.loadDraft yields, which may be null.
        return ModelReader.loadDraft(draftId, BaseDraft.configPathFor(draftId), MVDraft::class)
    }

    private fun saveDraftConfig(draft: BaseDraft) {
        saveToModelDraft(draft, draft.draftId, draft.configPath)
    }

    private suspend fun createDraftEntityIfNotExists(
        draft: BaseDraft,
        state: DraftState,
        startIndex: Int?,
        endIndex: Int?,
        openType: DraftOpenType,
        networkTag: String?
    ): DraftEntity {
        val entity = DraftEntity.getByWorkId(draft.draftId)
            ?: createDraftEntity(draft, state, startIndex, endIndex, openType, networkTag)
        // An event is posted only when the draft differs from the previously saved one, e.g.
        // saving A, A, B posts on the first A and on B.
        if (entity.localId != lastDraftId) {
            EventBus.getDefault().post(DraftUpdateEvent())
            lastDraftId = entity.localId
        }
        return entity
    }

    private suspend fun createDraftEntity(
        draft: BaseDraft,
        state: DraftState,
        startIndex: Int?,
        endIndex: Int?,
        openType: DraftOpenType,
        networkTag: String?
    ): DraftEntity {
        val entity = DraftEntity(
            localId = draft.draftId,
            state = state,
            sameId = startIndex,
            subjectId = endIndex,
            title = "",
            logo = "",
            duration = 0.0,
            type = openType,
            imUserId = networkTag, serverId = null, updateTime = null
        )
        entity.insert()
        // The row is re-read after insert so the caller gets the stored copy; a missing row ends
        // the save with DefaultBusinessException.
        return DraftEntity.getByWorkId(draft.draftId) ?: throw DefaultBusinessException()
    }

    private suspend fun createMvConfigIfMissing(
        entity: DraftEntity,
        draft: BaseDraft,
        durationValue: Double
    ) {
        // Both server fields present means the draft is already registered; if either is null,
        // registration runs again.
        if (entity.serverId != null && entity.updateTime != null) {
            return
        }
        createMvConfigIfMv(entity, draft, durationValue)
    }

    private suspend fun createMvConfigIfMv(
        entity: DraftEntity,
        draft: BaseDraft,
        durationValue: Double
    ) {
        if (draft is MVDraft) {
            createMvDraftConfig(entity, draft, durationValue)
        }
    }

    private suspend fun createMvDraftConfig(entity: DraftEntity, draft: MVDraft, durationValue: Double) {
        // The config JSON is uploaded first because the push request carries its upload path.
        val uploadPath = uploadMvDraftConfig(draft)
        val title = draft.title
        val logo = draft.logo
        val requestBody = PushDraftRequestBody(
            uploadPath,
            draft.songConfig.audio.songType.value,
            same_id = entity.sameId,
            subject_id = entity.subjectId,
            duration = durationValue,
            draft.draftId,
            title,
            logo,
            draft.songConfig.audio.importType.value,
            draft.songConfig.audio.onlineData?.songId,
            draft.songConfig.start ?: 0,
            draft.songConfig.duration,
            draft.editWorkId,
            BaseApplication.instance.isNightMode()
        )
        val responseBody = NetworkManager.sendRequest(PushDraftRequest(requestBody), PushDraftResponse::class)
        // Later saves check the server draft id and create time to skip registration, and the
        // draft id is needed to upload resources.
        entity.serverId = responseBody.data.draft_id
        entity.updateTime = responseBody.data.create_time
        entity.duration = durationValue
        entity.title = title
        entity.logo = logo
        updateEntityKeepingState(entity)
    }

    private suspend fun updateDraftConfig(
        entity: DraftEntity,
        draft: BaseDraft,
        durationValue: Double
    ) {
        // Not registered yet: it tries to register instead of updating, which does nothing for
        // non-MV drafts.
        if (entity.serverId == null || entity.updateTime == null) {
            createMvConfigIfMv(entity, draft, durationValue)
            return
        }
        uploadDraftConfig(draft)
        entity.title = draft.title
        entity.logo = draft.logo
        // A non-positive duration never overwrites the stored one.
        if (durationValue > 0) {
            entity.duration = durationValue
        }
        updateEntityKeepingState(entity)
        // Posted on every completed update, unlike the event in createDraftEntityIfNotExists,
        // which fires only on a change of draft.
        EventBus.getDefault().post(DraftUpdateEvent())
    }

    private suspend fun uploadMvDraftConfig(draft: MVDraft): String {
        val configJson = draft.toConfig().toJsonString()
        val uploadPath = draft.configUploadPath
        UploadManager.uploadQiniu(
            StringUploadItem(
                uploadPath,
                configJson,
                true
            )
        )
        return uploadPath
    }

    /**
     * Only MV drafts have a remote config; other types upload nothing and get an empty string,
     * which the caller ignores.
     */
    private suspend fun uploadDraftConfig(draft: BaseDraft): String = when (draft) {
        is MVDraft -> uploadMvDraftConfig(draft)
        else -> ""
    }

    private suspend fun uploadResourcesIfMv(entity: DraftEntity, draft: BaseDraft) {
        if (draft is MVDraft) {
            uploadMvDraftResources(entity, draft)
        }
    }

    private suspend fun uploadMvDraftResources(entity: DraftEntity, draft: MVDraft) {
        // Without a server id the resources can't be attached, so nothing is uploaded until
        // registration has succeeded.
        val draftId = entity.serverId ?: return
        // Only items whose uploadPath is still null are sent, so repeated saves skip files already
        // uploaded. Uploads run one after another; if one throws, the rest are skipped and the
        // save fails.
        if (draft.songConfig.audio.uploadPath == null) {
            DraftResourceUploader.upload(
                MVAudioUploadTask(
                    draftId,
                    draft.songConfig.audio
                )
            )
        }
        draft.userConfig.segments.forEach { segment ->
            segment.files.forEach { file ->
                if (file.file.uploadPath == null) {
                    DraftResourceUploader.upload(
                        MVUserFileUploadTask(
                            draftId,
                            file
                        )
                    )
                }
            }
            // Overlays and album segments are optional; a null at any level just skips them.
            segment.overlay?.files?.forEach { overlay ->
                if (overlay.file.file.uploadPath == null) {
                    DraftResourceUploader.upload(
                        MVUserFileUploadTask(
                            draftId,
                            overlay.file
                        )
                    )
                }
            }
        }
        draft.userConfig.album?.segments?.forEach { segment ->
            segment.files.forEach { file ->
                if (file.file.uploadPath == null) {
                    DraftResourceUploader.upload(
                        MVUserFileUploadTask(
                            draftId,
                            file
                        )
                    )
                }
            }
        }
    }

    /**
     * 设置当前草稿为编辑中，重置其他草稿
     */
    suspend fun setEditingDraft(draft: BaseDraft) {
        // Other Editing rows are demoted first; if this draft has no row yet, the call only
        // performs the demotion.
        resetEditingDrafts()
        val entity = DraftEntity.getByWorkId(draft.draftId)
        entity?.apply {
            state = DraftState.Editing
            update()
        }
    }

    /**
     * 发布草稿：将编辑中状态重置，并将当前草稿标记为已发布
     */
    suspend fun publishDraft(draft: BaseDraft) {
        // Same order as setEditingDraft; a Published row makes later saves stop after the local
        // config write.
        resetEditingDrafts()
        val entity = DraftEntity.getByWorkId(draft.draftId)
        entity?.apply {
            state = DraftState.Published
            update()
        }
    }

    private suspend fun updateEntityKeepingState(entity: DraftEntity) {
        // The in-memory entity may hold a stale state if setEditingDraft or publishDraft ran
        // during the network calls, so the stored state is copied in before writing. If the row is
        // gone, the entity's own state is written.
        val latestState = DraftEntity.getByWorkId(entity.localId)?.state
        if (latestState != null) {
            entity.state = latestState
        }
        entity.update()
    }

    @Synchronized
    private fun finishCurrentTask() {
        // Runs on the save thread after the task's callback has returned, so the next task starts
        // only then.
        currentTask = null
        startNextTask()
    }

    private fun failSaveTask(task: SaveDraftTask, error: Throwable?) {
        task.callback(error)
        finishCurrentTask()
    }

    suspend fun purgeDrafts() {
        // Deletes every draft row; queued and running saves are left as they are.
        DraftEntity.deleteAll()
    }

    /**
     * Drops only queued tasks; the running task continues. Callbacks of dropped tasks receive a
     * CancellationException.
     */
    fun clearPendingTasks() {
        // Tasks are copied and cleared under the lock, but their callbacks run after it is
        // released, so callback code runs without the manager's monitor, and a save enqueued from
        // a callback is not dropped.
        val dropped = synchronized(this) {
            val tasks = pendingTasks.toList()
            pendingTasks.clear()
            tasks
        }
        dropped.forEach { it.callback(CancellationException()) }
    }
}
