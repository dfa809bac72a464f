/*
 * Holds the state of the screen that imports a song from a link. Ad banners and the resolved
 * network audio are public final LiveData fields, so observers attach to the same objects and
 * receive each new value. The song link is a plain mutable field, so changing it notifies no
 * observer.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.modules.solrozo.create.components.lyricsparser.NetworkAudio;
import tv.solrozo.modules.solrozo.create.components.lyricsparser.SongLink;

public final class ChooseSongImportLinkViewModel extends BaseViewModel<ChooseSongImportLinkArguments> {
    @NotNull
    public final MutableLiveData<List<AdBanner>> adBanners = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<NetworkAudio> audio = new MutableLiveData<>();
    /**
     * Starts as null until setSongLink is called, so readers must handle the null case.
     */
    @Nullable
    public SongLink songLink;

    @NotNull
    public final MutableLiveData<List<AdBanner>> getAdBanners() {
        return this.adBanners;
    }

    @NotNull
    public final MutableLiveData<NetworkAudio> getAudio() {
        return this.audio;
    }

    @Nullable
    public final SongLink getSongLink() {
        return this.songLink;
    }

    public final void setSongLink(@Nullable SongLink songLink) {
        this.songLink = songLink;
    }
}
