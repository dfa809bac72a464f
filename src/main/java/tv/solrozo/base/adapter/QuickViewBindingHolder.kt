/*
 * Holds a typed view binding; its root becomes the holder's itemView.
 */
package tv.solrozo.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class QuickViewBindingHolder<ViewBindingType : ViewBinding>(
    val binding: ViewBindingType,
) : RecyclerView.ViewHolder(binding.root)
