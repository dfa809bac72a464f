/*
 * Lists definition options in a RecyclerView and keeps one selected row in selectedPosition. A
 * click moves the selection only when the option is available, and then just the old and new rows
 * are rebound. For a VIP-only option shown to a non-VIP user, the row shows a buy button that
 * calls buyClick.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.mv.preview.DefinitionInfo
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkSelectDefinitionItemBinding

class SelectDefinitionAdapter(
    private val isVip: Boolean,
    private val definitionList: List<DefinitionInfo>,
    private val buyClick: () -> Unit,
) : RecyclerView.Adapter<SelectDefinitionHolder>() {

    /**
     * Index into definitionList. It starts at 0 whether or not the first option is selectable, and
     * it can be read and set from outside.
     */
    var selectedPosition = 0

    private fun onItemClick(info: DefinitionInfo, position: Int, view: View) {
        // Rejects VIP-only options for non-VIP users, options whose remaining amount is zero or
        // less, and the row that is already selected. A null amount is never rejected.
        if (info.need_vip && !isVip) return
        if (info.amount != null && info.amount!! <= 0) return
        if (selectedPosition == position) return

        // Rebinds only the two affected rows. Moving from 0 to 2 rebinds row 0 to clear its
        // highlight and row 2 to draw it.
        val previousSelectedPosition = selectedPosition
        selectedPosition = position

        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    private fun onBuyClick(view: View) {
        buyClick()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SelectDefinitionHolder, position: Int) {
        val info = definitionList[position]
        holder.titleTextView.text = info.title
        if (info.amount != null) {
            // When a count is given, it is appended to desc. A null amount shows desc alone.
            holder.subtitleTextView.text = "${info.desc}（剩余${info.amount}次） "
        } else {
            holder.subtitleTextView.text = info.desc
        }
        // Exhausted options hide the check icon but keep its space, because the icon is made
        // invisible rather than gone.
        if (info.amount != null && info.amount!! <= 0) {
            holder.selectImageView.isInvisible = true
        } else {
            holder.selectImageView.isVisible = true
        }
        holder.buyVipButton.setRoundCorners()

        // The selected row gets the highlight background, the selected icon state and a 1.5dp
        // border. Other rows get the plain background and no border.
        if (position == selectedPosition) {
            holder.selectContainer.setBackgroundColor(Color.parseColor("#FFF9EB"))
            holder.selectImageView.isSelected = true
            holder.selectContainer.borderWidth = DisplayUtils.dpToPx(holder.selectContainer.context, 1.5f)
        } else {
            holder.selectContainer.setBackgroundColor(Color.parseColor("#EEEEEE"))
            holder.selectImageView.isSelected = false
            holder.selectContainer.borderWidth = 0
        }

        if (info.need_vip) {
            val rightDrawable = ResourcesCompat.getDrawable(
                holder.itemView.context.resources,
                R.drawable.solrozo_create_choose_lyrics_vip_label, null
            )
            holder.subtitleTextView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDrawable, null)
            if (isVip) {
                holder.buyVipButton.isVisible = false
            } else {
                // This runs after the selection branch, so a non-VIP user sees a VIP row
                // highlighted even when it is not selected.
                holder.selectContainer.setBackgroundColor(Color.parseColor("#FFF9EB"))
                holder.buyVipButton.isVisible = true
            }
        } else {
            holder.buyVipButton.isVisible = false
            holder.subtitleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        // The position captured at bind time is what onItemClick compares with selectedPosition.
        holder.itemView.setOnClickListener { onItemClick(info, position, it) }
        holder.buyVipButton.setOnClickListener(::onBuyClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDefinitionHolder {
        val binding = SolrozoCreateMvWorkSelectDefinitionItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectDefinitionHolder(binding)
    }

    override fun getItemCount(): Int {
        return definitionList.size
    }

}
