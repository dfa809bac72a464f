package tv.solrozo.components.ui.video.player;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

/**
 * Keeps the list of playable videos as observable state for a face material player screen.
 */
public final class FaceMaterialPlayerViewModel extends BaseViewModel<FaceMaterialPlayerArguments> {
    /**
     * Starts as an empty list, so observers get an empty list rather than null before any videos
     * are posted.
     */
    @NotNull
    public final MutableLiveData<List<PlayableVideo>> playableVideos = new MutableLiveData<>(CollectionsKt.emptyList());

    @NotNull
    public final MutableLiveData<List<PlayableVideo>> getPlayableVideos() {
        return this.playableVideos;
    }
}
