/*
 * Declares the chatMessage row and lets callers save, change, remove and query it directly. Each
 * method forwards to the DAO of the shared SolrozoDatabase instance, which the companion object
 * reads once when the class is initialized.
 */
package tv.solrozo.components.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chatMessage")
data class ChatMessageEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var imUserId: String,
    var latestMsg: String,
    var latestMsgSendTime: Long,
) {
    suspend fun insert(): Long {
        // The row id assigned by SQLite is returned.
        return dao.insert(this)!!
    }

    suspend fun update() {
        dao.update(arrayOf(this))
    }

    suspend fun delete() {
        dao.delete(arrayOf(this))
    }

    companion object {
        private val dao: ChatMessageDao = SolrozoDatabase.instance.chatMessageDao
        suspend fun deleteAll() {
            dao.deleteAll()
        }

        suspend fun getByUserIds(imUserIds: Array<String>):List<ChatMessageEntity> {
            return dao.getByUserIds(imUserIds) ?: emptyList()
        }
    }
}
