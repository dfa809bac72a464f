/*
 * Holds one notification response for a screen that takes no arguments, kept in a LiveData for
 * observers.
 */
package tv.solrozo.modules.main.chat;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;

public final class NotificationListViewModel extends BaseViewModel<NoneArguments> {
    /**
     * Created without a value, so it reads null until a response is set; the getter hands out this
     * same mutable instance.
     */
    @NotNull
    public final MutableLiveData<GetNotificationResponse> notifications;

    public NotificationListViewModel() {
        this.notifications = new MutableLiveData<>();
    }

    @NotNull
    public final MutableLiveData<GetNotificationResponse> getNotifications() {
        return notifications;
    }
}
