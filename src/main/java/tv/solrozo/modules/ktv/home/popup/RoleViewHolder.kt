/*
 * Holder that pulls the border container and image view from the item binding once, so binding
 * reads fields instead of searching the view tree.
 */
package tv.solrozo.modules.ktv.home.popup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.ktv.databinding.KtvHomeSelectRoleItemBinding

class RoleViewHolder(
    viewBinding: KtvHomeSelectRoleItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    val roleContainer: Container = viewBinding.roleContainer
    val roleImageView: AppCompatImageView = viewBinding.roleImageView

}
