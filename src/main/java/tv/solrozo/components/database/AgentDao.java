/*
 * Room DAO for the agent table: it inherits the generic BaseDao writes and adds a lookup by
 * imUserId and a full wipe.
 */
package tv.solrozo.components.database;

import androidx.room.Dao;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface AgentDao extends BaseDao<AgentEntity> {

    /**
     * The result is null when no row matches.
     */
    @Query("SELECT * FROM agent WHERE imUserId = :id")
    @Nullable
    Object getByImUserId(@NotNull String id, @NotNull Continuation<? super AgentEntity> continuation);

    @Query("DELETE FROM agent")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
