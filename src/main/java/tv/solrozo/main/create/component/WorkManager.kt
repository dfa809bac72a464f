/*
 * WorkManager keeps local work records (WorkEntity rows plus a JSON config per work) in step with
 * editing and publishing, and holds one list that merges local and online drafts. reloadDrafts
 * builds that list from every local draft row plus page 1 from the server, and loadMoreDrafts
 * appends later pages. The singleton's page, hasMore and isLoadingMore fields control that paging.
 * appendOnlineDraft links each server item to a local row by draftId, and deleteDraft removes a
 * draft from the server, the database, the disk and the list.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.main.create.model.Work
import tv.solrozo.main.create.model.WorkType
import tv.solrozo.main.create.mv.model.MVWork
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.database.WorkEntity
import tv.solrozo.main.database.WorkEntityType
import tv.solrozo.main.database.WorkState
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.ModelReader
import tv.solrozo.main.io.ModelWriter
import tv.solrozo.network.NetworkManager

object WorkManager {

    /**
     * Every change assigns a new list and never mutates the old one, so a list a caller already
     * holds does not change.
     */
    var drafts: List<DraftItem> = emptyList()
        private set

    /**
     * Next online page to request; reloadDrafts sets it to 2 because it has already fetched page
     * 1.
     */
    private var page: Int = 1

    private var hasMore: Boolean = true

    /**
     * Stops overlapping loadMoreDrafts calls from requesting the same page twice.
     */
    private var isLoadingMore: Boolean = false

    suspend fun loadAllDrafts(): List<WorkEntity> = WorkEntity.loadAllDrafts()

    suspend fun createWorkEntity(
        work: Work,
        state: WorkState,
        sameId: Int?
    ): WorkEntity {
        val workId = work.id
        val entity = WorkEntity(
            workId = workId,
            draftId = null,
            sameId = sameId,
            type = when (work.type) {
                WorkType.MV -> WorkEntityType.MV
                WorkType.VLog -> WorkEntityType.VLog
            },
            state = state,
            title = "",
            logo = "",
            duration = 0.0,
            updateTime = null
        )
        entity.save()
        // The row is read back by workId after saving; if it cannot be found,
        // DefaultBusinessException is thrown.
        return WorkEntity.findByWorkId(workId) ?: throw DefaultBusinessException()
    }

    suspend fun createWorkEntityIfNotExists(
        work: Work,
        state: WorkState,
        sameId: Int?
    ): WorkEntity {
        val workEntity = WorkEntity.findByWorkId(work.id)
        // An existing row is returned as stored, even if its state or sameId differ from the
        // arguments.
        return workEntity ?: createWorkEntity(work, state, sameId)
    }

    suspend fun endEditingWork() {
        WorkEntity.updateWorkState(WorkState.Editing, WorkState.Draft)
    }

    suspend fun setEditingWork(work: Work) {
        // The Editing-to-Draft update always runs, even when the work has no row and nothing gets
        // marked.
        endEditingWork()
        findWorkEntity(work)?.let {
            it.state = WorkState.Editing
            it.update()
        }
    }

    suspend fun publishWork(work: Work) {
        endEditingWork()
        findWorkEntity(work)?.let {
            it.state = WorkState.Published
            it.update()
        }
    }

    suspend fun findWorkEntity(work: Work): WorkEntity? {
        return WorkEntity.findByWorkId(work.id)
    }

    suspend fun findPendingDraft(): WorkEntity? {
        return WorkEntity.findPendingDraft()
    }

    fun saveWorkData(work: Work) {
        val jsonPath = work.configPath
        ModelWriter.write(work, jsonPath)
    }

    fun loadWorkData(workEntity: WorkEntity): Work? {
        // The stored type picks the model class, and the config path comes only from workId; the
        // result is null when the read yields null.
        return when (workEntity.type) {
            WorkEntityType.MV -> ModelReader.readOrNull(Work.getConfigPath(workEntity.workId), MVWork::class)
            WorkEntityType.VLog -> ModelReader.readOrNull(Work.getConfigPath(workEntity.workId), VLogWork::class)
        }
    }

    suspend fun deleteDraft(draft: DraftItem) {
        // A local row wins: onlineData is used only when localData is null, and the server is
        // called only if the row has a draftId.
        draft.localData?.let { entity ->
            val draftId = entity.draftId
            if (draftId != null) NetworkManager.sendAndAwait(
                DeleteDraftRequest(draftId),
                EmptyModel::class
            )
            entity.delete()
            FileManager.getWorkDir(entity.workId).deleteRecursively()
            // Entries are matched by workId, so every entry sharing it is removed.
            drafts = drafts.toMutableList().apply {
                removeIf { it.localData?.workId == entity.workId }
            }.toList()
        } ?: draft.onlineData?.let { entity ->
            NetworkManager.sendAndAwait(
                DeleteDraftRequest(entity.id),
                EmptyModel::class
            )
            drafts = drafts.toMutableList().apply {
                removeIf { it.onlineData?.id == entity.id }
            }.toList()
        }
    }

    suspend fun reloadDrafts(force: Boolean) {
        // Without force, a non-empty list is kept as it is.
        if (drafts.isNotEmpty() && !force) return

        // If the request throws, drafts, page and hasMore stay unchanged.
        val onlineDrafts = NetworkManager.sendAndAwait(GetDraftRequest(1), GetDraftResponse::class).data.list
        val localDrafts = loadAllDrafts().map { DraftItem(it.logo, it.title, it, null) }
        val mergedDrafts = localDrafts.toMutableList()
        appendOnlineDraft(mergedDrafts, onlineDrafts)
        page = 2
        hasMore = true
        drafts = mergedDrafts.toList()
    }

    suspend fun loadMoreDrafts() {
        if (isLoadingMore || !hasMore) return
        try {
            isLoadingMore = true
            val request = GetDraftRequest(page)
            val onlineDrafts = NetworkManager.sendAndAwait(request, GetDraftResponse::class).data.list
            // If a reload changed page while this request was in flight, the result is dropped;
            // finally still clears isLoadingMore.
            if (request.page != page) return
            if (onlineDrafts.isNotEmpty()) {
                val mergedDrafts = drafts.toMutableList()
                appendOnlineDraft(mergedDrafts, onlineDrafts)
                page++
                drafts = mergedDrafts.toList()
            } else {
                hasMore = false
            }
        } catch (t: Throwable) {
            // hasMore is left true after a failure, so a later call can retry the same page.
            hasMore = true
            throw t
        } finally {
            isLoadingMore = false
        }
    }

    /**
     * Example: a local row with draftId 7 and updateTime A, and a server item with id 7 and
     * draft_up_time B. The local row is detached and the item is added as a separate online entry.
     * If the times are equal, the item is attached to the local entry. Items with no match are
     * appended as online-only entries.
     */
    private suspend fun appendOnlineDraft(draftList: MutableList<DraftItem>, onlineDrafts: List<GetDraftResponseItem>) {
        onlineDrafts.forEach { item ->
            // 找到对应的本地 Draft
            val draft = draftList.firstOrNull { it.localData?.draftId == item.id }
            if (draft != null) {
                val localData = draft.localData ?: return@forEach
                // 版本不一致
                if (localData.updateTime != item.draft_up_time) {
                    // If the local config cannot be read, this server item is skipped and is not
                    // listed at all.
                    val data = loadWorkData(localData) ?: return@forEach
                    data.createNewWork()
                    // Clearing draftId stops later pages and reloads from matching this row to the
                    // server draft again.
                    localData.draftId = null
                    localData.updateTime = null
                    localData.update()
                    draftList.add(
                        DraftItem(item.draft_logo, item.draft_title, null, item)
                    )
                } else {
                    draft.onlineData = item
                }
            } else {
                draftList.add(
                    DraftItem(item.draft_logo, item.draft_title, null, item)
                )
            }
        }
    }
}
