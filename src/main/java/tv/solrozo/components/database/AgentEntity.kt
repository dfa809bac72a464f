/*
 * Defines the Room row for the `agent` table, with shortcuts that forward to the one AgentDao held
 * by the companion.
 */
package tv.solrozo.components.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "agent")
data class AgentEntity constructor(
	@PrimaryKey(autoGenerate = true)
	var id: Int = 0,
	 var userId: Int,
	var imUserId: String,
	var nickname: String,
	var faceURL: String,
	var speakId: Int,
	var page: String, //	当前页面
	var localUpdateTime: Date = Date(),
) {
	companion object {
		/**
		 * The first access to the companion opens the database through
		 * SolrozoDatabase.getDatabase().
		 */
		private val agentDao: AgentDao = SolrozoDatabase.instance.agentDao

		val dao
			get() = agentDao

		suspend fun deleteAll() {
			dao.deleteAll()
		}

		suspend fun getByImUserId(imUserId: String): AgentEntity? {
			return dao.getByImUserId(imUserId)
		}
	}

	suspend fun delete(){
		agentDao.delete(arrayOf(this))
	}

	suspend fun insert(): Long {
		return agentDao.insert( this)!!
	}

	/**
	 * Stamps the current time first, so each update through this method refreshes localUpdateTime.
	 */
	suspend fun update(){
		localUpdateTime = Date()
		agentDao.update(arrayOf(this))
	}
}
