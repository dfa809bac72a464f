/*
 * Lays out exactly two rows of template styles, row 0 for header templates and row 1 for lyrics
 * templates, each hosting a nested template adapter reached through its MVStyleViewHolder. On
 * bind, the nested adapter is refilled from the matching list, given its type and selected index,
 * and then scrolled to that index. Button clicks only forward the row position to the fragment,
 * which decides visibility and opens the selector.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateParentResponse
import tv.solrozo.modules.solrozo.create.components.MVTemplateType
import tv.solrozo.modules.solrozo.create.mv.preview.MVChooseTemplateFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkChooseStyleItemBinding

class MVChooseStyleAdapter(
    val fragment: MVChooseTemplateFragment,
    val headerTemplateList: ArrayList<GetRenderTemplateParentResponse> = arrayListOf(),
    val lyricsTemplateList: ArrayList<GetRenderTemplateParentResponse> = arrayListOf(),
    var headerIndex: Int = 0,
    var lyricsIndex: Int = 0
) :
    RecyclerView.Adapter<MVStyleViewHolder>() {

    /**
     * Fixed at two rows whatever the list sizes, so an empty template list still yields its row.
     */
    override fun getItemCount() = 2

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MVStyleViewHolder, position: Int) {
        // Clear first because holders are recycled; without it a holder rebound from the other row
        // would keep that row's templates alongside the new ones.
        holder.adapter?.templateList?.clear()
        val selectedIndex: Int = if (position == 0) {
            holder.adapter?.type = MVTemplateType.Header
            holder.adapter?.templateList?.addAll(headerTemplateList)
            holder.adapter?.selectedIndex = headerIndex
            headerIndex
        } else {
            holder.adapter?.type = MVTemplateType.Lyrics
            holder.adapter?.templateList?.addAll(lyricsTemplateList)
            holder.adapter?.selectedIndex = lyricsIndex
            lyricsIndex
        }

        // The fragment is asked with true for the header row and false for the lyrics row.
        holder.lyricsSwitchButton.setChecked(fragment.isTemplateVisible(position == 0))
        holder.adapter?.notifyDataSetChanged()
        holder.styleRecyclerView.scrollToPosition(selectedIndex)
        holder.moreButton.setOnClickListener {
            fragment.openLyricsStyleSelector(position)
        }
        holder.lyricsSwitchButton.setOnClickListener {
            fragment.onSwitchButtonClick(position, holder.lyricsSwitchButton)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MVStyleViewHolder {
        val binding =
            SolrozoCreateMvWorkChooseStyleItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return MVStyleViewHolder(fragment, binding)
    }
}
