/*
 * Adds queries on the work table to BaseDao: listing drafts, finding the newest row in a state,
 * looking rows up by work or draft id, and moving every row from one state to another.
 */
package tv.solrozo.main.database

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WorkDao: BaseDao<WorkEntity> {

    /**
     * The state defaults to the name of Draft, and the newest local_update_time comes first.
     */
    @Query("select * from work where state = :state order by local_update_time desc")
    suspend fun loadAllDrafts(state: String = WorkState.Draft.name): List<WorkEntity>?

    @Query("select * from work where state = :state order by local_update_time desc limit 1")
    suspend fun findPendingDraft(state: String = WorkState.Editing.name): WorkEntity?

    @Query("select * from work where work_id = :id limit 1")
    suspend fun findByWorkId(id: String): WorkEntity?

    @Query("select * from work where draft_id = :id limit 1")
    suspend fun findByDraftId(id: Int): WorkEntity?

    @Query("update work set state = :to where state = :from")
    suspend fun updateWorkState(from: WorkState, to: WorkState)
}
