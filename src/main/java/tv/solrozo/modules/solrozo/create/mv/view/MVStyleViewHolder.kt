/*
 * Holds one style row: a horizontal list of render templates, a more button and a lyrics switch.
 * The init block sets up the inner list once per holder. It gives the list a horizontal layout,
 * 16dp spacing and an adapter that starts with an empty template list. Each template click is
 * routed back to the given MVChooseTemplateFragment through onItemClick.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.SwitchButton
import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateParentResponse
import tv.solrozo.modules.solrozo.create.mv.preview.MVChooseTemplateFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkChooseStyleItemBinding

class MVStyleViewHolder(
    val templateFragment: MVChooseTemplateFragment,
    binding: SolrozoCreateMvWorkChooseStyleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val styleRecyclerView: RecyclerView
    val moreButton: Button
    val lyricsSwitchButton: SwitchButton

    var adapter: MVChooseTemplateAdapter? = null

    init {
        styleRecyclerView = binding.styleRecyclerView
        styleRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        styleRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val padding =
                    DisplayUtils.dpToPx(binding.root.context, 16f)
                if (position == 0) {
                    //如果是第一个,左边间距设置16dp
                    outRect.left = padding
                }
                // Every item, including the last, gets 16dp on its right. Together with the first
                // item's left padding, items A and B lay out as 16 A 16 B 16, with a single gap
                // between neighbours.
                outRect.right = padding
            }
        })
        // The adapter starts with an empty list, so the row shows no templates until that list is
        // filled.
        adapter = MVChooseTemplateAdapter(
            templateFragment,
            templateList = ArrayList()
        ) { position: Int, response: GetRenderTemplateParentResponse ->
            templateFragment.onItemClick(position, response)
        }
        styleRecyclerView.adapter = adapter

        moreButton = binding.moreButton
        lyricsSwitchButton = binding.lyricsSwitchButton
    }
}
