/*
 * Maps one row of the work table and gives each row save, update and delete helpers that call
 * WorkDao through a shared companion dao, plus static finders that forward to it.
 */
package tv.solrozo.main.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "work", indices = [Index("work_id"), Index("draft_id"), Index("state"), Index("same_id")])
data class WorkEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "work_id")
    var workId: String,
    @ColumnInfo(name = "draft_id")
    var draftId: Int?,
    @ColumnInfo(name = "same_id")
    var sameId: Int?,
    var type: WorkEntityType,
    var state: WorkState,
    var logo: String,
    var title: String,
    var duration: Double,
    @ColumnInfo(name = "update_time")
    var updateTime: Long?,
    @ColumnInfo(name = "local_update_time")
    var localUpdateTime: Date = Date()
) {

    /**
     * Returns the new row id; with id 0 the key is generated, but this object's id field is left
     * unchanged.
     */
    suspend fun save() = dao.insert(this)

    /**
     * Stamps localUpdateTime first, so the row moves to the front of the queries that order by it.
     */
    suspend fun update() {
        localUpdateTime = Date()
        dao.update(arrayOf(this))
    }

    suspend fun delete() {
        dao.delete(arrayOf(this))
    }

    companion object {
        /**
         * Resolved when the companion first loads, so SolrozoDatabase.init must have run already or
         * this throws.
         */
        val dao: WorkDao = SolrozoDatabase.instance.workDao()

        suspend fun loadAllDrafts() = dao.loadAllDrafts()
        suspend fun findPendingDraft() = dao.findPendingDraft()

        suspend fun findByWorkId(id: String) = dao.findByWorkId(id)

        suspend fun findByDraftId(id: Int) = dao.findByDraftId(id)

        /**
         * Changes every row in from to to, for example all Editing rows to Draft.
         */
        suspend fun updateWorkState(from: WorkState, to: WorkState) {
            dao.updateWorkState(from, to)
        }
    }
}
