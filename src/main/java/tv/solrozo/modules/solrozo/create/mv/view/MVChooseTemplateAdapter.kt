/*
 * Binds one row of template thumbnails, loading each image through Glide and giving the item at
 * selectedIndex the red border. Taps are passed out through onItemClick with the position and
 * item. The adapter never changes selectedIndex itself, so the caller must update it and rebind
 * for the highlight to move.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.R
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateParentResponse
import tv.solrozo.modules.solrozo.create.components.MVRenderTemplateType
import tv.solrozo.modules.solrozo.create.components.MVTemplateType
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkChooseTemplateItemBinding

class MVChooseTemplateAdapter(
    val fragment: RootScreenFragment,
    val templateList: ArrayList<GetRenderTemplateParentResponse> = ArrayList(),
    val onItemClick: (Int, GetRenderTemplateParentResponse) -> Unit
) :
    RecyclerView.Adapter<MVChooseTemplateViewHolder>() {
    var selectedIndex = 0
    /**
     * Set by the owning style adapter; nothing in this class reads it.
     */
    var type: MVTemplateType = MVTemplateType.Header
    override fun onBindViewHolder(holder: MVChooseTemplateViewHolder, position: Int) {
        if (position == selectedIndex) {
            holder.templateButton.borderColor = ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.base_red
                )
        } else {
            // Every other item gets a fixed border color, which each bind must set because views
            // are recycled.
            holder.templateButton.borderColor = Color.parseColor("#16FFFFFF")
        }
        val item = templateList[position]
        glideWithFragment(fragment).load(item.template_image)
            .placeholder(tv.solrozo.components.R.drawable.components_default_icon)
            .into(holder.iconImageView)
        holder.templateButton.setOnClickListener {
            onItemClick(position, item)
        }
        // The lock shows for templates the user has not obtained.
        holder.lockImageView.isVisible = !item.is_obtain
        holder.templateButton.backgroundDrawableColor = Color.TRANSPARENT

        // The line tag wins over the VIP badge, so a VIP multi-line lyrics template shows only the
        // line tag. The last branch hides both so a recycled view keeps no stale badge.
        if (item.renderer_type == MVRenderTemplateType.MultiLineLyrics.value) {
            holder.lineTextView.isVisible = true
            holder.vipImageView.isVisible = false
        } else if (item.is_vip) {
            holder.lineTextView.isVisible = false
            holder.vipImageView.isVisible = true
        } else {
            holder.lineTextView.isVisible = false
            holder.vipImageView.isVisible = false
        }
    }

    override fun getItemCount() = templateList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MVChooseTemplateViewHolder {
        val binding =
            SolrozoCreateMvWorkChooseTemplateItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return MVChooseTemplateViewHolder(binding)
    }
}
