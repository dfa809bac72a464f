/*
 * Wraps the empty-comment layout in a view holder; the adapter binds nothing to it.
 */
package tv.solrozo.modules.solrozo.popup

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.databinding.ComponentsPopupCommentEmptyItemBinding

class EmptyCommentHolder(binding: ComponentsPopupCommentEmptyItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
