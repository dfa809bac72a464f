/*
 * Picks the shared video list that matches this page's list type and relays reload and load-more
 * results to the fragment. Both callbacks are posted to the UI thread, so the fragment can touch
 * views directly.
 */
package tv.solrozo.main.main.home

import android.os.Bundle
import android.util.Range
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.Result
import tv.solrozo.main.main.component.model.HoldVideoListScopedData
import tv.solrozo.main.main.component.model.RecommendVideoListScopedData
import tv.solrozo.main.main.component.model.VideoListScopedData
import tv.solrozo.main.main.component.model.VideoListType

class HomeVideoListPresenter : BasePresenter<HomeVideoListArguments, BaseViewModel<HomeVideoListArguments>>() {

    /**
     * Set in onCreate; using it earlier throws.
     */
    lateinit var videoListViewModel: VideoListScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lists are looked up in HomeFragment's scope rather than this page's own, and the
        // when covers both list types.
        videoListViewModel = when (viewModel.arguments.videoListType) {
            VideoListType.RECOMMEND -> {
                getScopedData(
                    HomeFragment::class.java,
                    RecommendVideoListScopedData::class.java
                )
            }
            VideoListType.HOLD -> {
                getScopedData(
                    HomeFragment::class.java,
                    HoldVideoListScopedData::class.java
                )
            }
        }
    }

    fun requestVideos(callback: (error: Throwable?) -> Unit) {
        videoListViewModel.reload { error ->
            runOnUiThread {
                callback(error)
            }
        }
    }

    /**
     * On success, the result holds the index range of the newly appended items, which the fragment
     * uses for a ranged insert.
     */
    fun loadMoreVideos(callback: (result: Result<Range<Int>, Throwable>) -> Unit) {
        videoListViewModel.loadMore { result ->
            runOnUiThread {
                callback(result)
            }
        }
    }
}
