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

    /**
     * The position in the high half and the video's id in the low half: a page keeps its fragment
     * while the same video stays there, and gets a new one when a reload puts another video there.
     */
    override fun getItemId(position: Int): Long {
        return (position.toLong() shl 32) or (videos[position].video.id.toLong() and 0xFFFFFFFFL)
    }

    override fun containsItem(itemId: Long): Boolean {
        val position = (itemId ushr 32).toInt()
        return position < videos.size && getItemId(position) == itemId
    }

}
