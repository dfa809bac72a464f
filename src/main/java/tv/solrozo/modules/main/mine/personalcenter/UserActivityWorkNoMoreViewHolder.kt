/*
 * Row holder for the list's footer item, wrapping only the inflated footer layout.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainUserActivityWorkNoMoreItemBinding

class UserActivityWorkNoMoreViewHolder(binding: MainUserActivityWorkNoMoreItemBinding) : RecyclerView.ViewHolder(binding.root)
