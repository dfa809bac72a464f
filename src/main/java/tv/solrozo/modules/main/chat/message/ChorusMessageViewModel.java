/*
 * Keeps the state of a paged list of chorus messages. The list and an unread count are LiveData
 * values that observers watch, and the list is seeded from the shared MessageManager data. A
 * cursor, a hasMore flag and a refreshing flag are plain fields that outside code reads and writes
 * through the accessors while loading pages.
 */
package tv.solrozo.modules.main.chat.message;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.modules.main.components.GetChorusMessageListResponseItem;
import tv.solrozo.modules.main.components.MessageManager;

public final class ChorusMessageViewModel extends BaseViewModel<NoneArguments> {
    @NotNull
    public final MutableLiveData<List<GetChorusMessageListResponseItem>> messages;
    public boolean hasMore;
    @NotNull
    public final MutableLiveData<Integer> unreadCount;
    @Nullable public String cursor;
    public boolean refreshing;

    public ChorusMessageViewModel() {
        // The first value is taken once, at construction, from the flower message list in the
        // shared message data.
        this.messages =
                new MutableLiveData<>(MessageManager.instance.getMessageData().getFlowerMessageList());
        // Starts with more pages available, a null cursor and refreshing false, the state before
        // any page has loaded.
        this.hasMore = true;
        // Created without a value, so the count reads null until something sets it.
        this.unreadCount = new MutableLiveData<>();
    }

    public final boolean isHasMore() {
        return hasMore;
    }

    @NotNull
    public final MutableLiveData<List<GetChorusMessageListResponseItem>> getMessages() {
        return messages;
    }

    @NotNull
    public final MutableLiveData<Integer> getUnreadCount() {
        return unreadCount;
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
