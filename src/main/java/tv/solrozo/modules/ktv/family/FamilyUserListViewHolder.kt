/*
 * Exposes one member row's views from its view binding. Once, when the holder is created, it
 * rounds the avatar's corners and gives the tag view rounded corners with a 2.0f value through
 * setRoundCornersDp, so binding a row only has to fill in content.
 */
package tv.solrozo.modules.ktv.family

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.ktv.databinding.KtvFamilyUserListItemBinding

class FamilyUserListViewHolder(binding: KtvFamilyUserListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val avatarView = binding.avatarImageView
    val userNameView = binding.userNameTextView
    val tagView = binding.tagTextView
    val dateView = binding.dateTextView
    val openButton = binding.openButton
    val deleteButton = binding.deleteButton

    init {
        avatarView.setRoundCorners()
        tagView.setRoundCornersDp(2.0f, BaseApplication.instance)
    }
}
