/*
 * Exposes the message sessions as a LiveData whose first value is the sessions object held by the
 * shared MessageManager data at construction; there is no paging state.
 */
package tv.solrozo.modules.main.chat.message;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.modules.main.components.GetMessageSessionListResponseV2;
import tv.solrozo.modules.main.components.MessageManager;

public final class MyMessageViewModel extends BaseViewModel<NoneArguments> {
    @NotNull
    public final MutableLiveData<GetMessageSessionListResponseV2> sessions;

    public MyMessageViewModel() {
        this.sessions =
                new MutableLiveData<>(MessageManager.instance.getMessageData().getSessions());
    }

    /**
     * Returns the mutable LiveData itself, so callers can set or post new session data on it.
     */
    @NotNull
    public final MutableLiveData<GetMessageSessionListResponseV2> getSessions() {
        return sessions;
    }
}
