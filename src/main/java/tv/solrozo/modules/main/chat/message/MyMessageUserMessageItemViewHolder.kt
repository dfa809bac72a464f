/*
 * Wraps the same system item layout as the system holder and exposes the same icon and title
 * views. The adapter binds nothing to them.
 */
package tv.solrozo.modules.main.chat.message

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyMessageSystemItemBinding

class MyMessageUserMessageItemViewHolder(binding: MainMineMyMessageSystemItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val iconImageView = binding.iconImageView
    val titleTextView = binding.titleTextView
}
