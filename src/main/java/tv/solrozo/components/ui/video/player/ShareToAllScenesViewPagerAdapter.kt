/*
 * Splits a flat list of share targets into ViewPager2 pages of four. On each bind, the page's row
 * is emptied and refilled with four freshly inflated, equal-width slots. Slots with data show an
 * icon and a label and forward their ShareScene to onShareSceneClicked when clicked. Slots past
 * the end of the list stay blank.
 */
package tv.solrozo.components.ui.video.player

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.databinding.ComponentsShareToAllScenesViewpagerItemBinding
import tv.solrozo.components.databinding.ComponentsShareToAllScenesViewpagerItemViewBinding

class ShareToAllScenesViewPagerAdapter(private val shareSceneList: List<ShareSceneData>, val onShareSceneClicked: (shareScene: ShareScene) -> Unit) : RecyclerView.Adapter<ShareToAllScenesViewPagerViewHolder>() {

    /**
     * A null entry still adds a slot, with no content and no click listener, so the slots on a
     * partial last page keep the same width as full ones.
     */
    private fun addShareItem(parent: LinearLayout, shareSceneData: ShareSceneData?) {
        val item = ComponentsShareToAllScenesViewpagerItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (shareSceneData != null) {
            item.shareIcon.setImageResource(shareSceneData.icon)
            item.shareTextView.text = shareSceneData.name
            item.root.setOnClickListener {
                onShareSceneClicked(shareSceneData.shareScene)
            }
        }
        // A width of 0 with weight 1 gives each of the four slots a quarter of the row.
        parent.addView(item.root, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).also {
            it.weight = 1f
        })
    }

    override fun getItemCount(): Int {
        // Rounds up to whole pages, so 5 entries give 2 pages and an empty list gives 0.
        return (shareSceneList.size + 3) / 4
    }

    override fun onBindViewHolder(holder: ShareToAllScenesViewPagerViewHolder, position: Int) {
        // Holders are recycled, so without this a rebound page would stack new slots after the old
        // ones.
        holder.shareContent.removeAllViews()
        // Four slots per page; missing entries still take an empty slot
        for (index in 0 until 4) {
            // The page at position 1 with index 2 reads entry 6. getOrNull returns null past the
            // end instead of throwing.
            addShareItem(holder.shareContent, shareSceneList.getOrNull(position * 4 + index))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareToAllScenesViewPagerViewHolder {
        val item = ComponentsShareToAllScenesViewpagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShareToAllScenesViewPagerViewHolder(item)
    }
}
