/*
 * Connects the pager to a shared, pageable video list kept in a scoped data store keyed by the
 * arguments' scope and data classes. onCreate publishes the list to the view model, or shows a
 * toast and finishes when it is missing; loadMore appends pages and republishes.
 */
package tv.solrozo.components.ui.video.player

import android.os.Bundle
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator

class VideoPlayerViewPagerPresenter : BasePresenter<VideoPlayerViewPagerArguments, VideoPlayerViewPagerViewModel>() {

    private var scopedData: VideoListScopedData<PlayableVideo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val s = findScopedDataByScope(viewModel.arguments.scopeClass, viewModel.arguments.scopedDataClass)
        if (s == null) {
            showToast("视频列表上下文已失效，请返回重试")
            handler.post {
                // Posted to the handler so finishing runs after onCreate returns.
                PageNavigator.finishWithNavigator(navigator)
            }
            return
        }

        scopedData = s

        viewModel.playableVideos.value = s.data
    }

    fun loadMore() {
        val s = scopedData ?: return

        s.loadMore {
            // postValue is used since the completion callback may run off the main thread.
            viewModel.playableVideos.postValue(s.data)
        }
    }

    fun shouldLoadMore(position: Int): Boolean {
        // With 20 videos this is true for positions 16 to 19, and with an empty list it is true
        // for every position.
        return position > (viewModel.playableVideos.value?.size ?: 0) - 5
    }
}
