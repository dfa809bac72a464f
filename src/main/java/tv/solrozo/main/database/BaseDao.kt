/*
 * Generic Room insert, update and delete methods that each entity DAO inherits by extending this
 * interface with its entity type; all of them are suspend functions.
 */
package tv.solrozo.main.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * Inserts return row ids, one per item in order, and plain inserts use Room's default abort
     * strategy, so a key clash fails; updates and deletes match rows by primary key and return the
     * count changed.
     */
    @Insert
    suspend fun insert(item: Array<T>): LongArray

    @Insert
    suspend fun insert(items: List<T>): LongArray

    @Insert
    suspend fun insert(item: T): Long

    @Update
    suspend fun update(item: Array<T>): Int

    @Update
    suspend fun update(item: List<T>): Int

    @Delete
    suspend fun delete(item: Array<T>): Int

    @Delete
    suspend fun delete(item: List<T>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(item: Array<T>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(items: List<T>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(item: T): Long

}
