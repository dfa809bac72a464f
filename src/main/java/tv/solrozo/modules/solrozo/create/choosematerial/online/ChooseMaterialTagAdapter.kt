/*
 * Binds a list of tag strings to chips spaced by start margins. In selectable mode, a chip the
 * child fragment reports as selected gets a white 1dp border and full opacity, while the others
 * get no border and half opacity. Taps pass this adapter, its selectable flag and the tag to
 * onTagSelected.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialTagItemBinding

class ChooseMaterialTagAdapter(
    val childFragment: ChooseMaterialOnlineChildFragment,
    var selectable: Boolean = false,
    var tags: List<String>,
) : RecyclerView.Adapter<ChooseMaterialTagHolder>() {
    override fun onBindViewHolder(holder: ChooseMaterialTagHolder, position: Int) {
        val tag = tags[position]

        // A safe cast, so margins are skipped when the container's params are not ConstraintLayout
        // params.
        val marginLayoutParams = holder.tagContainer.layoutParams as? ConstraintLayout.LayoutParams
        marginLayoutParams?.apply {
            if (position == 0) {
                // The first chip gets a 1 pixel (not dp) start margin when selectable and 16dp
                // otherwise; later chips get 8dp.
                marginStart = if (selectable) 1 else DisplayUtils.dpToPx(BaseApplication.instance, 16f).toInt()
            } else {
                marginStart = DisplayUtils.dpToPx(BaseApplication.instance, 8f).toInt()
            }
            // Reassigning the params is what makes the view apply the changed margin.
            holder.tagContainer.layoutParams = this
        }
        holder.tagTextView.text = tag
        // Every branch sets border colour, border width and alpha, so a recycled holder never
        // keeps an earlier chip's look.
        if (selectable) {
            if (childFragment.isTagSelected(tag)) {
                // 0xffffffff is a Long literal because it exceeds Int range, so toInt turns it
                // into the opaque-white ARGB int.
                holder.tagContainer.borderColor = 0xffffffff.toInt()
                holder.tagContainer.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1f).toInt()
                holder.tagTextView.alpha = 1f
            } else {
                holder.tagContainer.borderColor = 0x00000000.toInt()
                holder.tagContainer.borderWidth = 0
                holder.tagTextView.alpha = 0.5f
            }
        } else {
            // Non-selectable chips always use the unselected look.
            holder.tagContainer.borderColor = 0x00000000.toInt()
            holder.tagContainer.borderWidth = 0
            holder.tagTextView.alpha = 0.5f
        }

        // selectable is read when the row is bound, so changing it later affects clicks only after
        // a rebind.
        holder.itemView.setOnClickListener {
            childFragment.onTagSelected(
                ChooseMaterialTagAdapter@ this,
                selectable,
                tag
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialTagHolder {
        val binding = SolrozoCreateChooseMaterialTagItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChooseMaterialTagHolder(binding)
    }

    override fun getItemCount(): Int {
        return tags.size
    }
}
