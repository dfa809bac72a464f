/*
 * Builds the app's single Room database over the work, agent and chat message tables, converting
 * column types through EntityTypeConverter. init must run once before instance or any DAO is read.
 */
package tv.solrozo.components.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

@Database(
	entities = [
		DraftEntity::class,
		AgentEntity::class,
		ChatMessageEntity::class,
	],
	version = 8,
	exportSchema = false,
)
@TypeConverters(EntityTypeConverter::class)
abstract class SolrozoDatabase: RoomDatabase() {
	abstract val workDao: WorkDao
	abstract val agentDao: AgentDao
	abstract val chatMessageDao: ChatMessageDao

	companion object {
		/**
		 * One thread, so query callbacks run in order; the same thread backs dispatcher.
		 */
		val executors = Executors.newSingleThreadExecutor()
		val dispatcher: ExecutorCoroutineDispatcher = executors.asCoroutineDispatcher()

		/**
		 * Reading this before init throws.
		 */
		lateinit var instance : SolrozoDatabase
			private set

		// Only visits the query arguments when debugging is on; nothing is written out.
		private fun logQuery(debug: Boolean, sqlQuery: String, bindArgs: List<Any?>) {
			if (!debug) return
			bindArgs.isEmpty()
			for (value in bindArgs) {
				value.toString()
			}
		}

		fun init(application: Application, debug: Boolean) {
			// Destructive fallback means a version change with no migration drops and recreates
			// the tables, losing stored rows.
			instance = Room.databaseBuilder(application, SolrozoDatabase::class.java, "solrozo.db")
				.fallbackToDestructiveMigration()
				.setQueryCallback({ sqlQuery, bindArgs ->
					logQuery(debug, sqlQuery, bindArgs)
				}, executors)
				.build()
		}
	}
}
