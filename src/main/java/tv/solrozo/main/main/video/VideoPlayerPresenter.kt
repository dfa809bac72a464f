/*
 * Binds the player to the scoped list for the argument's list type, decides when the user is near
 * the end of it and loads more.
 */
package tv.solrozo.main.main.video

import android.os.Bundle
import android.util.Range
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.Result
import tv.solrozo.main.main.component.model.VideoPlayerListScopedData

class VideoPlayerPresenter : BasePresenter<VideoPlayerArguments, BaseViewModel<VideoPlayerArguments>>() {
  lateinit var videoPlayerListScopedData: VideoPlayerListScopedData

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    videoPlayerListScopedData = getScopedData(viewModel.arguments.videoPlayerListType.scope, viewModel.arguments.videoPlayerListType.modelClass)
  }

  fun shouldLoadMore(position: Int): Boolean {
    // With 30 items, positions 26 to 29 return true, so loading starts four items from the end.
    return position > videoPlayerListScopedData.data.size - 5
  }

  fun requestMoreVideos(callback: (Result<Range<Int>, Throwable>) -> Unit) {
    val startIndex = videoPlayerListScopedData.data.size
    videoPlayerListScopedData.loadMore { r ->
      runOnUiThread {
        callback(r)
      }
    }
  }
}
