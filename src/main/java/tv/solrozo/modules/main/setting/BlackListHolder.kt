/*
 * View holder that keeps the block-list row views from its binding, so onBindViewHolder can reach
 * them directly.
 */
package tv.solrozo.modules.main.setting

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainUserBlackListItemBinding

class BlackListHolder(binding: MainUserBlackListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val userImageView = binding.userImageView
    val userNameTextView = binding.userNameTextView
    val userStateTextView = binding.userStateTextView
    val emptyTextView = binding.emptyTextView
    val userContainer = binding.userContainer

}
