/*
 * Feeds a ViewPager2 with one VideoPlayerViewFragment per video item, built through the router
 * from JSON-serialized arguments that carry the host's navigate tag, the list type, the video and
 * its page index.
 */
package tv.solrozo.main.main.video

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.base.router
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.navigation.NavigatableFragment

class VideoPlayerViewPagerAdapter(
    private val fragment: NavigatableFragment,
    private val listType: VideoPlayerListType,
    var data: List<VideoItem>,
) : FragmentStateAdapter(fragment) {
    /**
     * Page count tracks the mutable data list, so reassigning data changes how many pages exist.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        val video = data[position]

        return router.createFragment(
            VideoPlayerViewFragment::class.java,
            VideoPlayerViewArguments(
                fragment.navigateTag,
                listType,
                video,
                position
            ).toJsonString(),
        )!!
    }
}
