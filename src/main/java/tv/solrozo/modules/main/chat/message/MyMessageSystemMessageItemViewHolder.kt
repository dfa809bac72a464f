/*
 * Holds the icon and title views of one system message row. They are read once from the binding so
 * that onBindViewHolder can set them directly on each bind.
 */
package tv.solrozo.modules.main.chat.message

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyMessageSystemItemBinding

class MyMessageSystemMessageItemViewHolder(binding: MainMineMyMessageSystemItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val iconImageView = binding.iconImageView
    val titleTextView = binding.titleTextView
}
