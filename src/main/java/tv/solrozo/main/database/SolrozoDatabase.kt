/*
 * Room database whose single table stores WorkEntity rows, using WorkTypeConverter for its dates
 * and enums and reached through workDao. createInstance builds one process-wide instance.
 */
package tv.solrozo.main.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executors
import tv.solrozo.base.BaseApplication

@TypeConverters(WorkTypeConverter::class)
@Database(entities = [WorkEntity::class], version = 1, exportSchema = false)
abstract class SolrozoDatabase : RoomDatabase() {
    abstract fun workDao(): WorkDao

    companion object {
        /**
         * Only createInstance sets this. Reading it before that call throws
         * UninitializedPropertyAccessException, and a second call replaces the handle.
         */
        lateinit var instance: SolrozoDatabase
            private set

        fun createInstance(application: BaseApplication) {
            instance = Room.databaseBuilder(
                application, SolrozoDatabase::class.java, "solrozo.db"
            ).fallbackToDestructiveMigration().also {
                it.setQueryCallback({ sqlQuery, bindArgs ->
                }, Executors.newSingleThreadExecutor())
            }.build()
        }
    }
}
