/*
 * Maps one row of the "work" table, with companion helpers that query or change many rows and
 * instance methods that insert, update or delete this row, all forwarding to the WorkDao held by
 * SolrozoDatabase.
 */
package tv.solrozo.components.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "work")
data class DraftEntity(
	@PrimaryKey(autoGenerate = true)
	var id: Int = 0,
	@ColumnInfo(name = "workId")
	var localId: String,
	@ColumnInfo(name = "draftId")
	var serverId: Int?,
	var sameId: Int?,
	var subjectId: Int?,
	var state: DraftState,
	var logo: String,
	var title: String,
	var duration: Double,
	var updateTime: Long?,
	var localUpdateTime: Date = Date(),
	var type: DraftOpenType,
	var imUserId: String?,
) {
	companion object {
		/**
		 * Read when the companion is first touched, so SolrozoDatabase.init must run before any
		 * call here or the lateinit instance throws.
		 */
		val dao: WorkDao = SolrozoDatabase.instance.workDao

		suspend fun getByWorkId(workId: String) = dao.getByWorkId(workId)

		suspend fun getFirst() = dao.getLatest()

		suspend fun getEditing() = dao.getLatestByState("Editing")

		suspend fun updateStateAll(oldState: DraftState, newState: DraftState) {
			dao.updateState(oldState, newState)
		}

		suspend fun deleteAll() {
			dao.deleteAll()
		}
	}

	suspend fun insert() = dao.insert(this)

	suspend fun update() {
		// Stamped just before writing, so the stored row records when it was last changed locally.
		localUpdateTime = Date()
		dao.update(arrayOf(this))
	}

	suspend fun delete() {
		dao.delete(arrayOf(this))
	}
}
