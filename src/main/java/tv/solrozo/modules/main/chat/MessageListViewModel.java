/*
 * Holds a list of karaoke items for a screen that takes no arguments, kept in a LiveData for
 * observers.
 */
package tv.solrozo.modules.main.chat;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;

public final class MessageListViewModel extends BaseViewModel<NoneArguments> {
    /**
     * Created without a value, so getValue returns null until a list is set or posted.
     */
    @NotNull
    public final MutableLiveData<List<GetKaraokeListResponseItem>> karaokeList;

    public MessageListViewModel() {
        this.karaokeList = new MutableLiveData<>();
    }

    @NotNull
    public final MutableLiveData<List<GetKaraokeListResponseItem>> getKaraokeList() {
        return karaokeList;
    }
}
