/*
 * Renders a settings list of mixed SettingItemData rows. Each item's type is its view type, which
 * picks the holder in onCreateViewHolder and the item and holder casts in onBindViewHolder. Type 1
 * is a button row with a title and subtitle, type 2 is a separator with a height in dp, and type 3
 * is a switch with a title. Row clicks and switch changes call the lambdas held by the bound item.
 */
package tv.solrozo.modules.main.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.SwitchButton
import tv.solrozo.modules.main.databinding.MainSettingSeparatorItemBinding
import tv.solrozo.modules.main.databinding.MainSettingSwitchItemBinding
import tv.solrozo.modules.main.databinding.MainSettingTextButtonItemBinding

internal class SettingAdapter(itemList: List<SettingItemData>) : RecyclerView.Adapter<SettingViewHolder>() {

    /**
     * Callers can replace this list, but nothing here notifies the adapter after an assignment.
     */
    var items: List<SettingItemData> = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        return when (viewType) {
            // text button
            1 -> {
                val binding = MainSettingTextButtonItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                );

                TextButtonSettingItemViewHolder(binding)
            }
            // separator
            2 -> {
                val binding = MainSettingSeparatorItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                SeparatorViewHolder(binding)
            }
            // switch button
            3 -> {
                val binding = MainSettingSwitchItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                SwitchButtonSettingItemVideHolder(binding)
            }
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val item = items[position]

        when (getItemViewType(position)) {
            1 -> {
                // These casts assume that an item's type matches its class, so an item of type 1
                // that is not a TextButtonSettingItemData throws a ClassCastException.
                item as TextButtonSettingItemData
                holder as TextButtonSettingItemViewHolder
                holder.titleTextView.text = item.title
                holder.subtitleTextView.text = item.subtitle
                // A new listener is set on every bind, so a recycled holder calls the item that is
                // currently bound to it.
                holder.itemView.setOnClickListener {
                    item.onClickedListener()
                }
            }
            2 -> {
                item as SeparatorSettingItemData
                holder as SeparatorViewHolder
                holder.setHeight(item.height)
            }
            3 -> {
                item as SwitchSettingItemData
                holder as SwitchButtonSettingItemVideHolder
                holder.titleTextView.text = item.title
                holder.switchButton.setChecked(item.checked)
                // The listener is also replaced on every bind, so a recycled switch reports
                // changes to the item now shown in it.
                holder.switchButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) =
                    item.onSwitchChanged(isChecked)
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

}
