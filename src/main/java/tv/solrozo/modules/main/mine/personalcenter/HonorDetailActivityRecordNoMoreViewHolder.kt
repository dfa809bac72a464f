/*
 * Holds the no-more footer row, which the adapter never binds.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainUserHonorDetailActivityRecordNoMoreItemBinding

internal class HonorDetailActivityRecordNoMoreViewHolder(binding: MainUserHonorDetailActivityRecordNoMoreItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
