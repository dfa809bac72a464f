/*
 * Holds the paging state for a list of comment messages. It has a LiveData of items, seeded once
 * from the shared MessageManager data, and a cursor, a hasMore flag and a refreshing flag that
 * outside code reads and sets through the accessors.
 */
package tv.solrozo.modules.main.chat.message;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.modules.main.components.GetCommentMessageListResponseItem;
import tv.solrozo.modules.main.components.MessageManager;

public final class CommentMessageViewModel extends BaseViewModel<NoneArguments> {
    @NotNull
    public final MutableLiveData<List<GetCommentMessageListResponseItem>> comments;
    public boolean hasMore;
    @Nullable public String cursor;
    public boolean refreshing;

    public CommentMessageViewModel() {
        // Takes the comment list that the shared message data holds at construction as its first
        // value, so observers get it at once.
        this.comments =
                new MutableLiveData<>(MessageManager.instance.getMessageData().getCommentMessageList());
        // Starts with more pages available, a null cursor and refreshing false.
        this.hasMore = true;
    }

    public final boolean isHasMore() {
        return hasMore;
    }

    @NotNull
    public final MutableLiveData<List<GetCommentMessageListResponseItem>> getComments() {
        return comments;
    }

    @Nullable
    public final String getCursor() {
        return cursor;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setHasMore(final boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setRefreshing(final boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final void setCursor(@Nullable final String cursor) {
        this.cursor = cursor;
    }
}
