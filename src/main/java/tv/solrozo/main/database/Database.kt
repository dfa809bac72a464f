/*
 * Declares the Room database that holds the work table, with one process-wide instance that init
 * must create before anything reads it.
 */
package tv.solrozo.main.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

private const val DB_NAME = "solrozo.db"

@Database(entities = [
    WorkEntity::class
], version = 1)
@TypeConverters(
    Converter::class
)
abstract class SolrozoDatabase: RoomDatabase() {

    companion object {
        @Volatile
        private var INSTANCE: SolrozoDatabase? = null

        /**
         * Builds a database with the file name DB_NAME and stores it, and each call replaces any
         * earlier instance.
         */
        fun init(context: Context) {
            INSTANCE = Room.databaseBuilder(context, SolrozoDatabase::class.java, DB_NAME).build()
        }

        /**
         * Returns the stored database or throws if init has not run; the companion of WorkEntity
         * reads it when that companion loads.
         */
        val instance : SolrozoDatabase
            get() {
                val instance = INSTANCE
                return if (instance != null) {
                    instance
                } else {
                    val instance2 = INSTANCE
                    if (instance2 != null) instance2 else throw Exception("Database not init!!!")
                }
            }
    }

    abstract fun workDao(): WorkDao
}
