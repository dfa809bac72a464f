/*
 * Renders setting rows, picking each row's layout from its item's viewType: 1 for a text button
 * with title, subtitle and click action, 2 for a separator of a given dp height.
 * onCreateViewHolder builds the holder for a type, and onBindViewHolder casts both item and holder
 * back to the matching classes. Each item's viewType must therefore agree with its data class.
 */
package tv.solrozo.main.main.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.main.main.databinding.MainSettingSeparatorItemBinding
import tv.solrozo.main.main.databinding.MainSettingTextButtonItemBinding

class SettingAdapter(
    var itemList: List<SettingItemData>
) : RecyclerView.Adapter<SettingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        return when (viewType) {
            // text button
            1 -> {
                val viewBinding = MainSettingTextButtonItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TextButtonSettingItemViewHolder(viewBinding)
            }
            // separator
            2 -> {
                val viewBinding = MainSettingSeparatorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SeparatorViewHolder(viewBinding)
            }
            else -> {
                // Any viewType other than 1 or 2 fails here, when the first row of that type is
                // created.
                throw IllegalStateException()
            }
        }
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val itemData = itemList[position]
        val viewType = getItemViewType(position)
        when (viewType) {
            // text button
            1 -> {
                // Throws ClassCastException if an item reports a viewType that does not match its
                // class.
                itemData as TextButtonSettingItemData

                holder as TextButtonSettingItemViewHolder
                holder.titleTextView.text = itemData.title
                holder.subtitleTextView.text = itemData.subtitle
                // Set on every bind, so a recycled row calls the listener of the item it now
                // shows.
                holder.itemView.setOnClickListener { itemData.onClickedListener.invoke() }
            }
            // separator
            2 -> {
                itemData as SeparatorSettingItemData

                holder as SeparatorViewHolder
                holder.setHeightDp(itemData.height)
            }
            else -> {
            }
        }
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int {
        return itemList[position].viewType
    }
}
