/*
 * Room DAO for chatMessage rows; it adds a lookup by several imUserId values and a full wipe to
 * the BaseDao methods.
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
public interface ChatMessageDao extends BaseDao<ChatMessageEntity> {

    /**
     * Room expands the array into the IN list, so an empty array matches no rows.
     */
    @Query("SELECT * FROM chatMessage WHERE imUserId IN(:ids)")
    @Nullable
    Object getByUserIds(@NotNull String[] ids, @NotNull Continuation<? super List<ChatMessageEntity>> continuation);

    @Query("DELETE FROM chatMessage")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
