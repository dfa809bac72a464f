package tv.solrozo.components.ui.video.player

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import tv.solrozo.libraries.navigation.NavigatableFragment

class VideoPlayerViewPagerAdapter(
    fragment: NavigatableFragment,
    data: List<PlayableVideo>,
    var currentPosition: Int,
    private val createFragmentBlock: (video: PlayableVideo, index: Int) -> Fragment
) : FragmentStateAdapter(fragment) {

    var videos: List<PlayableVideo> = data

    /**
     * The position must be below videos.size. It is passed on unchanged as the index.
     */
    override fun createFragment(position: Int): Fragment {
        val video = videos[position]
        return createFragmentBlock.invoke(video, position)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

}
