/*
 * Generic Room DAO that each table DAO extends with its own entity type. It supplies insert,
 * replace, update and delete for single entities, lists or arrays. Every method takes a
 * Continuation, so each one is a suspending call made from a coroutine.
 */
package tv.solrozo.components.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BaseDao<T> {

    /**
     * ABORT makes an insert that conflicts fail with an exception instead of writing anything; on
     * success the result is the new row ID.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    @Nullable
    Object insert(T entity, @NotNull Continuation<? super Long> continuation);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    @Nullable
    Object insert(@NotNull List<? extends T> entityList, @NotNull Continuation<? super long[]> continuation);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    @Nullable
    Object insert(@NotNull T[] entityArray, @NotNull Continuation<? super long[]> continuation);

    /**
     * REPLACE deletes any row that clashes on the primary key or a unique key, then inserts this
     * entity and returns its row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object replaceItem(T entity, @NotNull Continuation<? super Long> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object replaceList(@NotNull List<? extends T> entityList, @NotNull Continuation<? super long[]> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object replaceArray(@NotNull T[] entityArray, @NotNull Continuation<? super long[]> continuation);

    /**
     * Matches rows by primary key and returns how many were changed; an entity with no matching
     * row is skipped, not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object update(@NotNull List<? extends T> entityList, @NotNull Continuation<? super Integer> continuation);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object update(@NotNull T[] entityArray, @NotNull Continuation<? super Integer> continuation);

    /**
     * Deletes rows by primary key and returns the number of rows removed.
     */
    @Delete
    @Nullable
    Object delete(@NotNull List<? extends T> entityList, @NotNull Continuation<? super Integer> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull T[] entityArray, @NotNull Continuation<? super Integer> continuation);
}
