/*
 * Binds family entries into a RecyclerView row by position. Each row gets text fields, a
 * membership tag, an icon and an optional badge, with images loaded through Glide tied to the
 * fragment. A tapped row sends its family id back to the fragment's openFamilyDetail.
 */
package tv.solrozo.modules.ktv.family

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.ktv.databinding.KtvFamilyListItemBinding

class FamilyListAdapter constructor(
    val fragment: FamilyListFragment,
    val familyList: ArrayList<FamilyListModel> = ArrayList(),
) : RecyclerView.Adapter<FamilyListViewHolder>() {

    override fun onBindViewHolder(holder: FamilyListViewHolder, position: Int) {
        val model = familyList[position]

        holder.nameTextView.text = model.name
        holder.userTextView.text = model.member_count.toString()
        holder.activeTextView.text = model.active_value.toString()
        holder.rankingTextView.text = model.ranking.toString()

        // Visibility is set on every bind because recycled holders keep the state of their last
        // item.
        holder.tagTextView.isVisible = model.is_member

        glideWithFragment(fragment).load(model.icon).into(holder.coverImageView)
        // Both branches set visibility, so a badge shown for an earlier item is hidden again on
        // reuse when this item has no badge URL.
        if (model.badge_url.isNullOrBlank()) {
            holder.badgeImage.isGone = true
        } else {
            holder.badgeImage.isVisible = true
            glideWithFragment(fragment).load(model.badge_url).into(holder.badgeImage)
        }

        // The listener is replaced on each bind, so it captures the model at this position and not
        // a stale one.
        holder.itemView.setOnClickListener {
            itemOnClick(model, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyListViewHolder {
        val binding = KtvFamilyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FamilyListViewHolder(binding)
    }

    private fun itemOnClick(familyListModel: FamilyListModel, view: View) {
        fragment.openFamilyDetail(familyListModel.id)
    }

    override fun getItemCount(): Int = familyList.size
}
