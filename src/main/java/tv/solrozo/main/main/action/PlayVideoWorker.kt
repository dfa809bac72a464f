/*
 * Opens the player for one video fetched by id. It requires the top screen to be a
 * RootScreenFragment, requests the video, and stores it as the only item in that screen's
 * temporary scoped data. After a reload, it pushes the player at index 0 of the temporary list.
 * The callback gets false when the top screen is absent or of another type, or when the response
 * handling throws.
 */
package tv.solrozo.main.main.action

import tv.solrozo.base.ActionResult
import tv.solrozo.base.AsyncModelWorker
import tv.solrozo.base.RootScreenFragment
import tv.solrozo.base.getRouter
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.TemporaryScope
import tv.solrozo.main.main.component.model.TemporaryScopedData
import tv.solrozo.main.main.video.VideoPlayerArguments
import tv.solrozo.main.main.video.VideoPlayerFragment
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.network.NetworkManager
import kotlin.reflect.KClass

class PlayVideoWorker : AsyncModelWorker<GetVideoInfoRequestQueries, ActionResult>() {
    override fun getParamType(): KClass<GetVideoInfoRequestQueries> {
        return GetVideoInfoRequestQueries::class
    }

    /**
     * Uses let rather than ?.let, so a null top fragment also reaches the type check and ends with
     * false.
     */
    override fun doAction(param: GetVideoInfoRequestQueries, callback: (result: ActionResult) -> Unit) = getRouter().screenNavigator?.topFragment.let { screen ->
        if (screen !is RootScreenFragment) {
            callback(ActionResult(false))
        } else {
            NetworkManager.send(GetVideoInfoRequest(param), VideoItem::class) { response ->
                try {
                    val videoInfo = response.get().data
                    val temporaryScopedData =
                        screen.getScopedData(TemporaryScope::class, TemporaryScopedData::class)
                    temporaryScopedData.setTemporaryData(listOf(videoInfo))
                    // Pushing the player inside the reload callback opens it only after the
                    // temporary list holds the fetched video, and success is reported only after
                    // the push.
                    temporaryScopedData.reload {
                        getRouter().screenNavigator?.pushScreen(
                            VideoPlayerFragment::class.java, VideoPlayerArguments(
                                VideoPlayerListType.Temporary, 0
                            )
                        )
                        callback(ActionResult(true))
                    }
                } catch (_: Throwable) {
                    callback(ActionResult(false))
                }
            }
        }
    }
}
