/*
 * Room DAO over DraftEntity rows in the work table. It adds lookups by ID, newest-first queries by
 * state, a bulk state change and a full wipe to the BaseDao methods.
 */
package tv.solrozo.components.database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface WorkDao extends BaseDao<DraftEntity> {

    @Query("SELECT * FROM work WHERE workId = :id")
    @Nullable
    Object getByWorkId(@NotNull String id, @NotNull Continuation<? super DraftEntity> continuation);

    @Query("SELECT * FROM work WHERE draftId = :id")
    @Nullable
    Object getByDraftId(int id, @NotNull Continuation<? super DraftEntity> continuation);

    /**
     * Room returns the first row in descending order, which is the one with the greatest
     * localUpdateTime, or null when the table is empty.
     */
    @Query("SELECT * FROM work ORDER BY localUpdateTime DESC")
    @Nullable
    Object getLatest(@NotNull Continuation<? super DraftEntity> continuation);

    @Query("SELECT * FROM work WHERE state = :state ORDER BY localUpdateTime DESC")
    @Nullable
    Object getLatestByState(@NotNull String state, @NotNull Continuation<? super DraftEntity> continuation);

    /**
     * The state parameters here are Strings, so they must match the stored text, such as the names
     * that fromDraftState writes.
     */
    @Query("SELECT * FROM work WHERE state <> :state ORDER BY localUpdateTime DESC")
    @Nullable
    Object listExcludingState(@NotNull String state, @NotNull Continuation<? super List<DraftEntity>> continuation);

    /**
     * Same filter as listExcludingState, but Room keeps only the newest row.
     */
    @Query("SELECT * FROM work WHERE state <> :state ORDER BY localUpdateTime DESC")
    @Nullable
    Object getLatestExcludingState(@NotNull String state, @NotNull Continuation<? super DraftEntity> continuation);

    /**
     * Moves every row in state from to state to in a single UPDATE; the target state comes first
     * in the parameter list.
     */
    @Query("UPDATE work SET state = :to WHERE state = :from")
    @Nullable
    Object updateState(@NotNull DraftState to, @NotNull DraftState from, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM work")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
