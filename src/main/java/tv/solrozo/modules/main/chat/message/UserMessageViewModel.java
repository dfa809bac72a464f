/*
 * Holds the state for a list of messages tied to one user, for a screen that takes
 * UserMessageArguments. It keeps a LiveData for the user and another for the messages, plus the
 * paging fields page, cursor, hasMore and refreshing, which outside code sets. Unlike the other
 * message view models here, it starts from an empty list instead of shared data.
 */
package tv.solrozo.modules.main.chat.message;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.components.user.User;
import tv.solrozo.modules.main.components.GetUserMessageListResponseItem;

public final class UserMessageViewModel extends BaseViewModel<UserMessageArguments> {
    @NotNull
    public final MutableLiveData<User> user;
    @NotNull
    public final MutableLiveData<List<GetUserMessageListResponseItem>> messages;
    /**
     * The constructor doesn't assign page, so it starts at Java's default of 0; cursor likewise
     * starts null.
     */
    public int page;
    public boolean hasMore;
    @Nullable public String cursor;
    public boolean refreshing;

    public UserMessageViewModel() {
        // Has no value until one is set, so the user reads null at first.
        this.user = new MutableLiveData<>();
        // Starts with an empty list rather than null, so readers get a list right away.
        this.messages = new MutableLiveData<>(CollectionsKt.emptyList());
        this.hasMore = true;
    }

    public final boolean isHasMore() {
        return hasMore;
    }

    @NotNull
    public final MutableLiveData<List<GetUserMessageListResponseItem>> getMessages() {
        return messages;
    }

    public final int getPage() {
        return page;
    }

    @Nullable
    public final String getCursor() {
        return cursor;
    }

    @NotNull
    public final MutableLiveData<User> getUser() {
        return user;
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

    public final void setPage(final int page) {
        this.page = page;
    }

    public final void setCursor(@Nullable final String cursor) {
        this.cursor = cursor;
    }
}
