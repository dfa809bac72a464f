/*
 * Shows a video list as full-screen vertical pages, starting at the index given in the arguments.
 * The adapter is built over the presenter's scoped list. That list is a lateinit assigned in the
 * presenter's onCreate, so onCreate must run before the content view is built. Each page selection
 * is posted on EventBus. When the selection lands near the end of the list, the presenter loads
 * more items and the adapter is told which range was added. A Temporary list's scoped data is
 * cleared when the screen finishes.
 */
package tv.solrozo.main.main.video

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.BaseViewModel
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.main.main.databinding.MainVideoPlayerFragmentBinding

class VideoPlayerFragment : BaseScreenFragment<VideoPlayerArguments, BaseViewModel<VideoPlayerArguments>, VideoPlayerPresenter>() {
  lateinit var adapter: VideoPlayerViewPagerAdapter
  override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = MainVideoPlayerFragmentBinding.inflate(inflater, container, false)
    adapter = VideoPlayerViewPagerAdapter(this, viewModel.arguments.videoPlayerListType, presenter.videoPlayerListScopedData.data)
    binding.videoViewPager.adapter = adapter
    binding.videoViewPager.offscreenPageLimit = 1
    binding.videoViewPager.isUserInputEnabled = true
    binding.videoViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    binding.videoViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Posts two events for the same position, first with false and then with true, so
        // subscribers receive them in that order.
        EventBus.getDefault().post(VideoPlayerViewPagerSelectEvent(navigateTag, position, false))
        EventBus.getDefault().post(VideoPlayerViewPagerSelectEvent(navigateTag, position, true))
        if (presenter.shouldLoadMore(position)) {
          presenter.requestMoreVideos { result ->
            runCatching {
              // get throws when the load failed; runCatching absorbs that and the adapter is left
              // unchanged.
              val range = result.get()
              // Re-reads the list from the scoped data before notifying, so the adapter's data
              // holds the new items when the insert is reported.
              adapter.data = presenter.videoPlayerListScopedData.data
              with(range) {
                // Count is upper - lower, so lower 20 and upper 30 insert items 20 to 29.
                adapter.notifyItemRangeInserted(lower, upper - lower)
              }
            }
          }
        }
      }
    })
    // Runs only on the first creation, so a rebuilt view is not moved back to the starting index.
    if (!created) {
      binding.videoViewPager.setCurrentItem(viewModel.arguments.position, false)
      // Sent through post so it goes out after work already queued on the pager, not during
      // onCreateContentView.
      binding.videoViewPager.post {
        EventBus.getDefault().post(VideoPlayerViewPagerSelectEvent(navigateTag, viewModel.arguments.position, true))
      }
    }
    binding.backButton.setOnClickListener {
      onBackPressed()
    }
    return binding.root
  }

  override fun getUseLightStatusBar(): Boolean {
    return false
  }

  override fun isNavigationBarHidden(): Boolean {
    return true
  }

  override fun isFullScreenMode(): Boolean {
    return true
  }

  override fun onFinish() {
    super.onFinish()
    // Only the Temporary list's scope is cleared; other list types keep their loaded items after
    // this screen closes.
    if (viewModel.arguments.videoPlayerListType == VideoPlayerListType.Temporary) {
      clearScopedViewModels(VideoPlayerListType.Temporary.scope)
    }
  }

  override fun getNeedLogin(): Boolean {
    return false
  }

  override fun getBottomNavigationBarColor(): Int {
    return Color.BLACK
  }
}
